package fr.pcsoft.wdjava.ui.pulltorefresh;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;
import app.ui.pullrefresh.PullRefreshImage;
import app.ui.pullrefresh.PullRefreshHintLabel;
import app.ui.pullrefresh.PullRefreshGauge;
import app.ui.pullrefresh.PullRefreshLabel;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * The pull-to-refresh banner shown over a looper, 346 by 58: planes 1 (pull) and 2 (release) show
 * the image and its hint, plane 3 (refreshing) the turning gauge and its caption.
 */
public class GWDFIFI_PULL_TO_REFRESH extends WDFenetreInterne
{
    public PullRefreshImage mWD_Image;

    public PullRefreshHintLabel mWD_Indication;

    public PullRefreshGauge mWD_Jauge;

    public PullRefreshLabel mWD_Libelle;

    @Override
    public void creerChamps()
    {
        mWD_Image=new PullRefreshImage(this);
        mWD_Indication=new PullRefreshHintLabel(this);
        mWD_Jauge=new PullRefreshGauge(this);
        mWD_Libelle=new PullRefreshLabel(this);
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
        i_2="PULL_TO_REFRESH";
        super.setMenuContextuelSysteme();
        super.setTailleInitiale(346, 58);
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
