package fr.pcsoft.wdjava.ui.champs.time.scheduler;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;
import app.rdv.ui.field.ExpressLabel;
import app.rdv.ui.field.RdvLabel;
import app.rdv.ui.field.RdvExpressLabel;
import app.rdv.ui.field.ExpressImageField;
import app.rdv.ui.field.ExpressIconField;
import app.rdv.ui.field.ExpressImageField2;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * The view of one appointment, twin of GWDFIFI_WinDevVueRDV laid out across (222 by 175), with
 * the same fields.
 */
public class GWDFIFI_WinDevVueRDV_EXPRESS extends WDFenetreInterne
{
    public ExpressLabel mWD_Libelle1;

    public RdvLabel mWD_Libelle2;

    public RdvExpressLabel mWD_Contenu;

    public ExpressImageField mWD_Image1;

    public ExpressIconField mWD_Bouton;

    public ExpressImageField2 mWD_Image2;

    @Override
    public void creerChamps()
    {
        mWD_Libelle1=new ExpressLabel(this);
        mWD_Libelle2=new RdvLabel(this);
        mWD_Contenu=new RdvExpressLabel(this);
        mWD_Image1=new ExpressImageField(this);
        mWD_Bouton=new ExpressIconField(this);
        mWD_Image2=new ExpressImageField2(this);
    }

    /** The internal window belongs to the project that runs. */
    @Override
    public WDProjet getProjet()
    {
        return AndroidAppRuntime.instance.getMainProject();
    }

    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return AndroidAppRuntime.instance.getMainProject();
    }

    @Override
    public void initialiserObjet()
    {
        super.initialiserObjet();
        super.setMenuContextuelSysteme();
        super.setTailleInitiale(222, 175);
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        // Each field is configured, registered in Q0 under its name, and given this window as
        // listener, in that order.
        for (RenderHost t_champ : new RenderHost[] { mWD_Libelle1, mWD_Libelle2, mWD_Contenu, mWD_Image1, mWD_Bouton, mWD_Image2 })
        {
            t_champ.initialiserObjet();
            Q0.a(t_champ.i_2, t_champ);
            t_champ.addChampListener(this);
        }
        super.terminerInitialisation();
    }
}
