package fr.pcsoft.wdjava.ui.pulltorefresh;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;
import app.ui.pullrefresh.PullRefreshExpressImage;
import app.ui.pullrefresh.ExpressPullRefreshHintLabel;
import app.ui.pullrefresh.PullRefreshExpressGauge;
import app.ui.pullrefresh.ExpressPullRefreshLabel;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * The pull-to-refresh banner, twin of GWDFIFI_PULL_TO_REFRESH laid out across (58 by 346), with the
 * same planes: 1 and 2 the image and its hint, 3 the gauge and its caption.
 */
public class GWDFIFI_PULL_TO_REFRESH_EXPRESS extends WDFenetreInterne
{
    public PullRefreshExpressImage mWD_Image;

    public ExpressPullRefreshHintLabel mWD_Indication;

    public PullRefreshExpressGauge mWD_Jauge;

    public ExpressPullRefreshLabel mWD_Libelle;

    @Override
    public void creerChamps()
    {
        mWD_Image=new PullRefreshExpressImage(this);
        mWD_Indication=new ExpressPullRefreshHintLabel(this);
        mWD_Jauge=new PullRefreshExpressGauge(this);
        mWD_Libelle=new ExpressPullRefreshLabel(this);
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
        i_2="PULL_TO_REFRESH_EXPRESS";
        super.setMenuContextuelSysteme();
        super.setTailleInitiale(58, 346);
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        // Each field is configured, registered in Q0 under its name, and given this window as
        // listener, in that order.
        for (RenderHost t_champ : new RenderHost[] { mWD_Image, mWD_Indication, mWD_Jauge, mWD_Libelle })
        {
            t_champ.initialiserObjet();
            Q0.a(t_champ.i_2, t_champ);
            t_champ.addChampListener(this);
        }
        super.terminerInitialisation();
    }
}
