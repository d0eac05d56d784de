package fr.pcsoft.wdjava.ui.champs.time.scheduler;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;
import app.rdv.ui.field.RdvSubLabel;
import app.rdv.ui.field.RdvDateLabel;
import app.rdv.ui.field.RdvHeaderLabel;
import app.rdv.ui.field.RdvImageField;
import app.rdv.ui.field.RdvImageButton;
import app.rdv.ui.field.RdvHiddenImage;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * The view of one appointment in a scheduler, 175 by 222: two caption lines at the top, the
 * appointment's text under them, and its small images.
 */
public class GWDFIFI_WinDevVueRDV extends WDFenetreInterne
{
    public RdvSubLabel mWD_Libelle1;

    public RdvDateLabel mWD_Libelle2;

    public RdvHeaderLabel mWD_Contenu;

    public RdvImageField mWD_Image1;

    public RdvImageButton mWD_Bouton;

    public RdvHiddenImage mWD_Image2;

    @Override
    public void creerChamps()
    {
        mWD_Libelle1=new RdvSubLabel(this);
        mWD_Libelle2=new RdvDateLabel(this);
        mWD_Contenu=new RdvHeaderLabel(this);
        mWD_Image1=new RdvImageField(this);
        mWD_Bouton=new RdvImageButton(this);
        mWD_Image2=new RdvHiddenImage(this);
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
        super.setTailleInitiale(175, 222);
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
