package app.activity;

import app.log.Logger;
import app.runtime.ActionType;
import app.runtime.AndroidAppRuntime;
import app.runtime.AppRuntime;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.tlm.WDTelemetrie;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Stop handling of an activity host: stops the host and its window, then, when the
 * lifecycle flag is set and the runtime is not closed, updates the runtime state and
 * runs the stop procedures of the window, its project and the telemetry.
 */
public final class AppShutdownTask implements Runnable {

    public static final String logTag;

    static {
        char[] cs = "".toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 0x33;
        }
        for (int i = 0; i < cs.length; i++) {
            int position = i % 5;
            cs[i] = (char) (cs[i] ^ (position == 0 || position == 1 ? 17 : position == 2 ? 24 : position == 3 ? 57 : 51));
        }
        logTag = StringDecoder.decode(cs);
    }

    public final ActivityHost host;

    public AppShutdownTask(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppRuntime runtime = AndroidAppRuntime.instance;

        // Notify the window it is stopping.
        WDFenetre fenetre = host.getFenetre();
        host.stop();
        fenetre.activity_onStop();

        if (!ActivityLifecycleDispatcher.resumePending) {
            return;
        }
        if (runtime.isClosed()) {
            return;
        }

        if (runtime.isStopping()) {
            runtime.setRunState(ActionType.STOP);
        }

        fenetre = host.getFenetre();
        if (fenetre != null) {
            fenetre.appelPCode(221);
            fenetre.getProjet().appelPCode(221);
        }

        if (WDTelemetrie.getInstance().isActive()) {
            try {
                WDTelemetrie.getInstance().noteBackground();
            } catch (WDJNIException e) {
                Logger.log(logTag, e);
            }
        }
    }
}
