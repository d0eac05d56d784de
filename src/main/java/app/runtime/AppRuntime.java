/*
 * Holds the application-wide run state for WDProjet projects: a main project plus sub-projects
 * added on demand, open and cached windows, registered Command listeners, the active language
 * position and the text encoding. Report and window lookups ask the context's current project
 * first, then the main project, then each sub-project in insertion order. initializeProject
 * declares resources, picks a language, may start telemetry and a notification check, then
 * initializes the project. terminate releases projects, data sets and listeners, may schedule a
 * relaunch, then kills the process. runState is ordered by ActionType's compareTo and stops
 * changing once PAUSED.
 */
package app.runtime;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import app.bridge2.ProjectSync;

import app.calendar.labels.CodePages;
import app.calendar.labels.DeviceHelper;
import app.calendar.labels.KeyNormalizingMap;
import app.calendar.labels.StringUtils;

import platform.resources.messages.context.ContextHolder;
import app.text.context.ContextFactory;
import app.text.context.DataSet;
import app.error.ProgramException;
import app.exceptions.CloseException;
import app.exceptions.SilentException;
import app.log.Logger;
import app.messages.MessageFormatter;
import common.text.StringDecoder;

import app.ui.window.Event;
import app.ui.window.WindowOpenMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.service.WDServiceLocal;
import fr.pcsoft.wdjava.etat.IWDEtat;
import fr.pcsoft.wdjava.tlm.WDTelemetrie;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public abstract class AppRuntime {
    public static final String[] STRINGS = {
            decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars("")),
            decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars("")),
            decode(toKeyChars("")), decode(toKeyChars("")), decode(toKeyChars(""))
    };

    /**
     * 1-based position of the active language in the main project's languages array; -1 until
     * applyLanguage first finds a match. It is static, so all instances share it.
     */
    public static int languagePosition = -1;

    public boolean started = false;

    public ArrayList<Event> openWindows = new ArrayList<>(5);

    /**
     * While non-zero, handleException returns early and openWindow does not end the run;
     * decrementNesting lowers it.
     */
    public int nestingLevel = 0;

    public int launchCount = 0;

    public int pendingCount = 0;

    /**
     * Created by the first putFenetre; entries are weak references, so a present key does not mean
     * the window is still reachable.
     */
    public KeyNormalizingMap<WeakReference<Event>> windowCache = null;

    public WDProjet mainProject = null;

    public String encoding = Charset.defaultCharset().name();

    /**
     * Created by the first insertListener; told of encoding changes, run by notifyListeners and
     * released from last to first by releaseAll.
     */
    public List<Command> listeners = null;

    public int flags = 0;

    public String lastMessage = null;

    public ActionType runState = ActionType.CREATED;

    public List<WDProjet> subProjects = null;

    /**
     * Returns the pending message and clears it, so a second call returns null until a message is
     * set again.
     */
    public final String takeLastMessage() {
        String message = this.lastMessage;
        this.lastMessage = null;
        return message;
    }

    public final IWDEtat findEtat(String name) {
        WDProjet current = ContextHolder.getContexte().q();
        if (current != null) {
            IWDEtat etat = current.findEtat(name);
            if (etat != null) {
                return etat;
            }
        }
        // Projects are indexed with the main project at 0 when present; e.g. a main project and
        // two sub-projects give count 3, and i=2 maps to subProjects.get(1).
        int count = this.mainProject != null ? 1 : 0;
        if (this.subProjects != null) {
            count += this.subProjects.size();
        }
        for (int i = 0; i < count; i++) {
            WDProjet project;
            if (this.mainProject != null) {
                project = i == 0 ? this.mainProject : this.subProjects.get(i - 1);
            } else {
                project = this.subProjects.get(i);
            }
            // The current project was already searched above, so it is skipped here.
            if (project != current) {
                IWDEtat etat = project.findEtat(name);
                if (etat != null) {
                    return etat;
                }
            }
        }
        return null;
    }

    /**
     * Releases sub-projects, closes every shared data set of ContextFactory, then releases
     * listeners from last to first; the main project is not released here, terminate does that
     * before calling this.
     */
    public final void releaseAll() {
        if (this.subProjects != null) {
            for (WDProjet project : this.subProjects) {
                project.release();
            }
        }
        ContextFactory factory = ContextFactory.INSTANCE;
        HashMap<?, ?> dataSets = factory.dataSets;
        if (dataSets != null) {
            Iterator<?> iterator = dataSets.values().iterator();
            while (iterator.hasNext()) {
                ((DataSet) iterator.next()).close();
            }
            // After clearing and nulling the map, a later call sees null and does not close the
            // data sets again.
            factory.dataSets.clear();
            factory.dataSets = null;
        }
        if (this.listeners != null) {
            for (int size = this.listeners.size() - 1; size >= 0; size--) {
                this.listeners.get(size).release();
            }
        }
    }

    /**
     * Returns false with no main project, when the run is already past INITIALIZED, when the
     * notification check fails, or when initialize throws SilentException; true only after
     * initialize completes.
     */
    public boolean initializeProject() {
        WDProjet project = this.mainProject;
        if (project == null) {
            return false;
        }
        if (isRunStarted()) {
            return false;
        }
        int language;
        project.declarerRessources();
        if (project.isUseSystemLanguageOnStartup()) {
            // The device locale is converted to a code page number to serve as the language code.
            language = CodePages.codePageForLocale(Locale.getDefault());
        } else {
            language = project.getDefaultLanguage();
        }
        // tryRelated=true lets applyLanguage fall back once to a related language before the
        // project default.
        applyLanguage(language, true);
        if (PrefsReader.getBoolean(Constants.SETTINGS, STRINGS[0], false)) {
            WDTelemetrie.getInstance().start(null);
        }
        if (ProjectSync.isEnabled()) {
            int mode = PrefsReader.getInt(Constants.SYNC_SETTINGS, ProjectSync.names[3], 4);
            // The stored mode defaults to 4, so the check runs only when mode 1 or 3 was saved.
            if (mode == 3 || mode == 1) {
                if (!startNotificationCheck()) {
                    return false;
                }
            }
        }
        try {
            project.initialize();
            return true;
        } catch (SilentException e) {
            return false;
        }
    }

    /**
     * Same search order as findEtat; onlyOpen is passed through to each getFenetre call.
     */
    public final Event findWindow(String name, boolean onlyOpen) {
        WDProjet current = ContextHolder.getContexte().q();
        if (current != null) {
            Event window = current.getFenetre(name, onlyOpen);
            if (window != null) {
                return window;
            }
        }
        int count = this.mainProject != null ? 1 : 0;
        if (this.subProjects != null) {
            count += this.subProjects.size();
        }
        for (int i = 0; i < count; i++) {
            WDProjet project;
            if (this.mainProject != null) {
                project = i == 0 ? this.mainProject : this.subProjects.get(i - 1);
            } else {
                project = this.subProjects.get(i);
            }
            if (project != current) {
                Event window = project.getFenetre(name, onlyOpen);
                if (window != null) {
                    return window;
                }
            }
        }
        return null;
    }

    /**
     * Stores the 1-based position of the language in the main project's list and returns early if
     * it is already active. Unless the project is in ANSI mode, it switches the encoding to that
     * language's code page, logging an unsupported charset instead of throwing, then reloads
     * messages.
     */
    public synchronized void applyLanguage(int language, boolean tryRelated) {
        WDProjet project = this.mainProject;
        Logger.checkNotNull(project, STRINGS[9]);
        if (project == null) {
            return;
        }
        int length = project.languages.length;
        for (int position = 1; position <= length; position++) {
            if (project.languages[position - 1] == language) {
                if (languagePosition == position) {
                    return;
                }
                languagePosition = position;
                if (!project.isModeAnsi()) {
                    try {
                        setEncoding(CodePages.nameForCodePage(project.codePages[position - 1]));
                    } catch (ProgramException e) {
                        Logger.log(STRINGS[10], e);
                    }
                }
                MessageFormatter.reload();
                return;
            }
        }
        // Related language to try when the requested one is not part of the project
        int related;
        switch (language) {
            case 2:
            case 4:
            case 10:
            case 30:
                related = 3;
                break;
            case 3:
                related = 2;
                break;
            case 9:
                related = 5;
                break;
            case 15:
                related = 14;
                break;
            case 22:
                related = 23;
                break;
            case 45:
                related = 7;
                break;
            default:
                related = language;
                break;
        }
        // Recursion depth is bounded by the flag: e.g. language 9 missing calls applyLanguage(5,
        // false); if 5 is missing too, its related value is itself, so the default language is
        // applied with tryRelated still false.
        if (related != language && tryRelated) {
            applyLanguage(related, false);
        } else {
            applyLanguage(project.getDefaultLanguage(), tryRelated);
        }
    }

    /**
     * Repeating the current state only logs a warning when logging is on; that check comes before
     * the PAUSED guard, so it warns even when the change is then ignored.
     */
    public final void setRunState(ActionType state) {
        if (Logger.level > 0 && this.runState == state) {
            Logger.warn(STRINGS[1]);
        }
        // Once paused, the state is no longer changed
        if (this.runState == ActionType.PAUSED) {
            return;
        }
        this.runState = state;
    }

    /**
     * Returns without action while nested, before the run has started, or while the local service
     * is running. Otherwise a non-null exception is rethrown and null ends the run via terminate.
     * This object must be an AndroidAppRuntime for the cast to succeed.
     */
    public final void handleException(WDException exception) {
        if (this.nestingLevel != 0) {
            return;
        }
        if (!isRunStarted()) {
            return;
        }
        AndroidAppRuntime runtime = (AndroidAppRuntime) this;
        WDServiceLocal localService = runtime.localService;
        if (localService != null && localService.isLance()) {
            return;
        }
        if (exception != null) {
            throw exception;
        }
        terminate(true);
    }

    /**
     * A null name means the project's first window. A non-empty name opens normally; an empty one
     * ends the run only when not nested and isStopping holds. Any Throwable is passed to
     * WDErreurManager, not rethrown.
     */
    public final void openWindow(String name, WDObjet... parameters) {
        try {
            if (name == null) {
                name = this.mainProject.getNomPremiereFenetre();
            }
            if (!StringUtils.isEmpty(name)) {
                this.mainProject.ouvre(WindowOpenMode.NORMAL, name, parameters);
                return;
            }
            if (this.nestingLevel == 0 && isStopping()) {
                terminate(true);
            }
        } catch (Throwable e) {
            WDErreurManager.a(e);
        }
    }

    /**
     * Steps run in order: end the main project if asked, mark STOPPED (ignored when paused), let
     * the context react, close windows in windowed mode, release projects and resources while only
     * logging failures, optionally schedule a relaunch, and finally kill the current process.
     */
    public void terminate(boolean endProject) {
        if (endProject && this.mainProject != null) {
            this.mainProject.term();
        }
        setRunState(ActionType.STOPPED);
        WDContexte contexte = ContextHolder.getContexte();
        contexte.t();
        if (DeviceHelper.getDefaultMode() == ClientMode.WINDOWED) {
            closeWindowsExcept(false, null);
        }
        try {
            if (this.mainProject != null) {
                this.mainProject.release();
            }
            releaseAll();
        } catch (Exception e) {
            Logger.log(STRINGS[7], e);
        }
        AndroidAppRuntime runtime = AndroidAppRuntime.instance;
        if (runtime.shouldRelaunch()) {
            // Schedule a relaunch of the application shortly after the process is killed
            Intent launchIntent = runtime.getPackageManager().getLaunchIntentForPackage(runtime.getPackageName());
            // These flags start the launch activity in a new task and clear any existing one.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_ONE_SHOT lets the pending intent be used once and FLAG_IMMUTABLE stops senders
            // from changing it; the alarm fires on wall-clock time about 100 ms later.
            PendingIntent pendingIntent = PendingIntent.getActivity(runtime.context, 0, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) runtime.getSystemService(AndroidAppRuntime.stringTable[29])).set(AlarmManager.RTC, System.currentTimeMillis() + 100L, pendingIntent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Adds at most one sub-project per class: returns true if one of that class is already
     * present, otherwise creates it through the no-argument constructor, declares resources,
     * initializes it and appends it. Any exception is logged, returns false and adds nothing.
     * Passing the main project's class only warns; it still becomes a sub-project.
     */
    public final boolean ensureProject(Class<? extends WDProjet> cls) {
        if (Logger.level > 0 && this.mainProject != null && cls == this.mainProject.getClass()) {
            Logger.warn(STRINGS[2]);
        }
        try {
            if (this.subProjects != null) {
                for (WDProjet project : this.subProjects) {
                    if (project.getClass() == cls) {
                        return true;
                    }
                }
            } else {
                this.subProjects = new LinkedList<>();
            }
            WDProjet project = cls.newInstance();
            project.declarerRessources();
            project.initialize();
            this.subProjects.add(project);
            return true;
        } catch (Exception e) {
            Logger.log(STRINGS[3], e);
            return false;
        }
    }

    /**
     * XORs each character in place with a key chosen by its index modulo 5, then passes the array
     * to StringDecoder; the caller's array is modified.
     */
    public static String decode(char[] charArray) {
        int length = charArray.length;
        for (int i = 0; length > i; i++) {
            int i2 = i % 5;
            charArray[i] = (char) (charArray[i] ^ (i2 != 0 ? i2 != 1 ? i2 != 2 ? i2 != 3 ? 'y' : '?' : '!' : '\u0011' : '\b'));
        }
        return StringDecoder.decode(charArray);
    }

    /**
     * Only a one-character string gets an extra XOR here; longer strings are returned as plain
     * characters.
     */
    public static char[] toKeyChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 'y');
        }
        return charArray;
    }

    /**
     * The index is clamped: negative becomes 0 and past the end appends. E.g. with 3 listeners,
     * i=7 inserts at 3 and i=-2 inserts at 0.
     */
    public final void insertListener(int i, Command command) {
        boolean pastEnd = true;
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        if (i < 0) {
            i = 0;
        }
        if (i <= this.listeners.size()) {
            pastEnd = false;
        }
        int size = pastEnd ? this.listeners.size() : i;
        this.listeners.add(size, command);
    }

    public final void addListener(Command command) {
        int size = this.listeners != null ? this.listeners.size() : 0;
        insertListener(size, command);
    }

    public void putFenetre(String name, Event event) {
        if (this.windowCache == null) {
            this.windowCache = new KeyNormalizingMap<>(16);
        }
        this.windowCache.put(name, new WeakReference<>(event));
    }

    /**
     * Walks from the newest window back, so the indexes still to be visited stay valid if a close
     * removes its window from the list. Null, already closed and excluded windows are skipped; a
     * CloseException is swallowed so the remaining windows still get closed. z is passed to ferme
     * as its second argument.
     */
    public final void closeWindowsExcept(boolean z, Event event) {
        for (int size = this.openWindows.size(); size > 0; size--) {
            Event window = this.openWindows.get(size - 1);
            if (window != null && window.estOuverte() && window != event) {
                try {
                    window.ferme(true, z, null);
                } catch (CloseException unused) {
                }
            }
        }
    }

    public final boolean containsWindow(Event event) {
        return this.openWindows != null && this.openWindows.indexOf(event) >= 0;
    }

    public boolean hasCachedWindow(String name) {
        if (this.windowCache != null) {
            return this.windowCache.containsKey(name);
        }
        return false;
    }

    public final void removeListener(Command command) {
        if (this.listeners != null) {
            this.listeners.remove(command);
        }
    }

    /**
     * An unsupported name throws ProgramException before anything changes; a null or illegally
     * formed name makes Charset.isSupported throw instead. On success each listener gets
     * onEncodingChanged.
     */
    public final void setEncoding(String charsetName) throws ProgramException {
        if (!Charset.isSupported(charsetName)) {
            throw new ProgramException(MessageFormatter.format(STRINGS[8], new String[0]));
        }
        this.encoding = charsetName;
        if (this.listeners != null) {
            for (Command command : this.listeners) {
                command.onEncodingChanged(charsetName);
            }
        }
    }

    public final boolean isPausedOrStopped() {
        return this.runState == ActionType.PAUSED || this.runState == ActionType.STOPPED;
    }

    /**
     * Any state ordered after CREATED counts as started.
     */
    public final boolean isStarted() {
        return this.runState.compareTo(ActionType.CREATED) > 0;
    }

    public void removeFenetre(String name) {
        if (this.windowCache != null) {
            this.windowCache.remove(name);
        }
    }

    /**
     * True for states after CREATED and before STOPPED in ActionType order.
     */
    public final boolean isStopping() {
        return this.runState != ActionType.CREATED && this.runState.compareTo(ActionType.STOPPED) < 0;
    }

    public final void decrementNesting() {
        this.nestingLevel--;
    }

    public final String getEncoding() {
        return this.encoding;
    }

    public final void pause() {
        setRunState(ActionType.PAUSED);
    }

    public final int getLastLanguageIndex() {
        return languagePosition;
    }

    /**
     * True only for states after INITIALIZED; initializeProject returns false in those states.
     */
    public final boolean isRunStarted() {
        return this.runState.compareTo(ActionType.INITIALIZED) > 0;
    }

    public final boolean isPaused() {
        return this.runState == ActionType.PAUSED;
    }

    public final WDProjet getMainProject() {
        return this.mainProject;
    }

    public final void notifyListeners() {
        if (this.listeners != null) {
            for (Command command : this.listeners) {
                command.execute();
            }
        }
    }

    /**
     * Falls back to the first language when the position is unset (-1) or past the array; e.g.
     * position 2 returns languages[1]. A main project must be set.
     */
    public synchronized int getCurrentLanguageCode() {
        return (languagePosition <= 0 || languagePosition > this.mainProject.languages.length) ? this.mainProject.languages[0] : this.mainProject.languages[languagePosition - 1];
    }

    public final Iterator<WDProjet> iterateProjets() {
        return new ProjectIterator(this);
    }

    public final boolean isClosed() {
        return this.runState == ActionType.CLOSED;
    }

    /** True while the run goes on: started, and neither stopping nor over. */
    public final boolean isRunning() {
        return isStarted() && this.runState.compareTo(ActionType.STOP_PENDING) < 0;
    }

    /** Ends the run; false when there is none to end (not started, or already over or closed). */
    public boolean stop() {
        // Computed from runState alone; nothing is changed here.
        return isStarted() && !isPausedOrStopped() && !isClosed();
    }

    /**
     * Implemented by subclasses; initializeProject returns false when this returns false.
     */
    public abstract boolean startNotificationCheck();
}
