/*
 * Connects the app to a secondary project that is loaded alongside the main one. initialize runs
 * at most once successfully, guarded by the initialized flag, and only when a preference value is
 * non-zero. It loads the project class, makes the runtime ensure that project, may run a static
 * method on a main-project collection, and then passes eight preference-derived values to the
 * bridged collection. verifyProject and refreshStates do nothing when the object already belongs
 * to the project that findProject returns. Otherwise they query the collection through
 * CollectionCaller's synchronized calls: the first approves a name, and the second streams state
 * records for child items.
 */
package app.bridge2;

import app.calendar.labels.StringUtils;
import app.runtime.AndroidAppRuntime;
import app.runtime.AppRuntime;
import app.runtime.Constants;
import app.runtime.Named;
import app.runtime.PrefsReader;
import app.text.TextConverter;
import app.log.Logger;
import app.messages.MessageFormatter;
import common.text.StringDecoder;
import app.ui.ContextHandle;
import app.ui.container.ContainerItem;

import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class ProjectSync implements Bridge {
    /**
     * Set only after ensureProject succeeds and never reset, so a successful initialization is not
     * repeated.
     */
    public static boolean initialized = false;
    public static final String[] names = {decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};

    /**
     * Returns quietly when the bridge is disabled, when the object belongs to the bridged project,
     * or when the collection answers true for its name; otherwise it throws with the name in the
     * message.
     */
    public static void verifyProject(Named namedObj) throws BridgeException {
        if (!isEnabled()) return;
        if (namedObj.getProjet() == findProject()) return;

        String name = namedObj.getName();
        if (CollectionCaller.callSynced(new WDChaine(name), new WDChaine()).getBoolean())
            return;
        throw new BridgeException(MessageFormatter.format(names[19], name));
    }

    public static void refreshStates(ContextHandle contextHandle) {
        if (!isEnabled()) return;
        if (((Named) contextHandle).getProjet() == findProject()) return;

        try {
            String logMessage = names[1];
            if (Logger.level > 0 && ContainerItem.class.isInstance(contextHandle))
                Logger.debug(logMessage);
            WDChaine buffer = new WDChaine();
            // The first query passes the context name and a new buffer. Later queries pass the
            // buffer as both arguments, so the collection can keep its position there between
            // calls.
            String record = CollectionCaller.callSyncedQuery(new WDChaine(contextHandle.getName()), buffer).getString();
            // each record is "<child name>\t<state>"; the state is applied to that direct child
            while (!StringUtils.isEmpty(record)) {
                int sep = record.indexOf("\t");
                // At least one character is needed on each side of the tab: "a\t1" passes (sep 1,
                // length 3), while "\t1" and "a\t" are skipped, but the next record is still
                // fetched.
                if (sep > 0 && sep < record.length() - 1) {
                    String key = record.substring(0, sep);
                    int val = TextConverter.parseInt(record.substring(sep + 1));
                    ContextHandle fils = ((ContainerItem) contextHandle).getFilsDirect(key);
                    Logger.debug(fils, names[2]);
                    // A name with no matching direct child is ignored.
                    if (fils != null)
                        fils.setGPWState(val);
                }
                record = CollectionCaller.callSyncedQuery(buffer, buffer).getString();
            }
        } catch (BridgeException e) {
            WDErreurManager.a(0, new String[]{MessageFormatter.format(names[0]), e.getMessage()});
            throw null;
        }
    }

    /**
     * Returns the first sub-project whose runtime class is exactly the loaded class, so a subclass
     * does not match. It returns null when there are no sub-projects or the class failed to load.
     */
    public static WDProjet findProject() {
        AppRuntime runtime = AndroidAppRuntime.instance;
        Class targetClass = loadProjectClass();
        List<WDProjet> subProjects = runtime.subProjects;
        if (subProjects != null) {
            for (Iterator it = subProjects.iterator(); it.hasNext(); ) {
                WDProjet sub = (WDProjet)it.next();
                if (sub.getClass() == targetClass)
                    return sub;
            }
        }
        return null;
    }

    public static void initialize() throws BridgeException {
        if (initialized) return;

        // When disabled, the flag stays false and the code falls through to the throw at the end.
        if (isEnabled()) {
            Class projClass = loadProjectClass();
            if (projClass != null) {
                if (AndroidAppRuntime.instance.ensureProject(projClass)) {
                    // Reads the same key as isEnabled: for example, 3 enables the bridge and this
                    // branch, while 1 enables only the bridge.
                    if (isModeActive()) {
                        // invoke a no-argument static method of the main project's collection through reflection
                        WDProjet wdProject = AndroidAppRuntime.instance.mainProject;
                        WDCollProc collection = wdProject.getCollectionByName(names[4]);
                        if (collection != null) {
                            // Reflection failures are printed and ignored; initialization carries
                            // on.
                            try {
                                Method method = collection.getClass().getMethod(names[5]);
                                method.setAccessible(true);
                                method.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Set before the collection call below because callCollection calls initialize
                    // again; with the flag already true, that call returns instead of recursing.
                    // If the call throws, the flag stays true.
                    initialized = true;

                    // read the settings and pass them to the collection
                    String text = PrefsReader.getString(Constants.MAIN_SECTION, names[11], "");
                    String otherText = PrefsReader.getString(Constants.MAIN_SECTION, names[13], "");
                    String compactedText = WDContexte.compact(PrefsReader.getString(Constants.MAIN_SECTION, names[17], ""));
                    String suffixedText = PrefsReader.getString(Constants.MAIN_SECTION, names[10], "");
                    // The extra suffix is appended when either of the two boolean settings is
                    // true.
                    if (PrefsReader.getBoolean(Constants.GENERAL_SECTION, names[6], false) ||
                            PrefsReader.getBoolean(Constants.ALT_SECTION, names[16], false))
                        suffixedText = StringDecoder.newBuilder(suffixedText).append(names[7]).toString();
                    // When a setting is missing, its defaults apply: flag true, number 1,
                    // otherNumber 0, otherFlag false.
                    boolean flag = PrefsReader.getBoolean(Constants.MAIN_SECTION, names[15], true);
                    int number = PrefsReader.getInt(Constants.MAIN_SECTION, names[18], 1);
                    int otherNumber = PrefsReader.getInt(Constants.MAIN_SECTION, names[8], 0);
                    boolean otherFlag = PrefsReader.getBoolean(Constants.MAIN_SECTION, names[12], false);

                    // The eight arguments are positional, so their order must match the parameters
                    // of the collection procedure.
                    CollectionCaller.callCollection(names[9],
                            new WDChaine(text),
                            new WDChaine(otherText),
                            new WDChaine(compactedText),
                            new WDChaine(suffixedText),
                            new WDBooleen(flag),
                            new WDEntier4(number),
                            new WDEntier4(otherNumber),
                            new WDBooleen(otherFlag));
                }
            }
        }

        // Reached with the flag false when the bridge is disabled, the class is not found, or
        // ensureProject returns false.
        if (!initialized)
            throw new BridgeException(MessageFormatter.format(names[14]));
    }

    /**
     * Tries the first class name and then a fallback; if both fail, it logs the first exception
     * and returns null.
     */
    public static Class<WDProjet> loadProjectClass() {
        Class projClass = null;
        try {
            projClass = Class.forName(names[22]);
        } catch (ClassNotFoundException e1) {
            try {
                projClass = Class.forName(names[20]);
            } catch (ClassNotFoundException e2) {
                Logger.log(names[21], e1);
            }
        }
        return projClass;
    }

    public static boolean isEnabled() {
        return PrefsReader.getInt(Constants.MAIN_SECTION, names[3], 0) != 0;
    }

    public static boolean isModeActive() {
        // The default of 4 counts only when the key is missing, and initialize calls this only
        // after isEnabled has seen a non-zero value.
        int mode = PrefsReader.getInt(Constants.MAIN_SECTION, names[3], 4);
        return (mode == 3 || mode == 5);
    }

    public static char[] toChars(String val) {
        char[] chars = val.toCharArray();
        // Only a one-character array gets an extra XOR with '5' before decode.
        if (chars.length == 1) chars[0] ^= '5';
        return chars;
    }

    // XORs each character with a five-value rotating key
    public static String decode(char[] val) {
        char key0 = 116;
        char key1 = 35;
        char key2 = 34;
        char key3 = 89;
        char key4 = 53;
        // The key cycles by index modulo 5: index 3 gives key3 (89), and index 5 wraps back to
        // key0 (116).
        for (int i = 0, len = val.length; len > i; i++)
            val[i] ^= (i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? key4 : key3) : key2) : key1) : key0;
        return StringDecoder.decode(val);
    }
}
