/*
 * Invokes procedures of a collection found by name in the bridged project. callCollection first
 * makes sure ProjectSync is initialized, caches the collection in a static field, converts the
 * procedure name through TextConverter and runs the callback that matches the name and argument
 * count. The two synchronized wrappers make a two-argument call and then, in a finally block, run
 * checkResult, which asks the collection for its error code and message. An error the collection
 * reports therefore surfaces as a BridgeException even when the call itself returned. Procedure
 * names are taken by index from the names table, which decode fills at class load.
 */
package app.bridge2;

import app.calendar.labels.StringUtils;
import app.text.TextConverter;
import app.messages.MessageFormatter;
import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Thin wrapper around the invocation of WLanguage collection procedures of the project.
 * Synchronized calls check afterwards whether the collection reported an error.
 */
public class CollectionCaller {
    /**
     * Set the first time a project is found; stays null while findProject returns null, so the
     * lookup is retried on every call.
     */
    public static WDCollProc collection = null;
    public static final String[] names = {decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars("")),decode(toChars(""))};

    /** Calls the given procedure of the collection with the given parameters. */
    public static WDObjet callCollection(String method, WDObjet... parameters) throws BridgeException {
        // Throws BridgeException when initialization fails, so no lookup happens. initialize
        // itself calls back into this method, but it sets its flag first, so that nested call
        // returns at once.
        ProjectSync.initialize();

        if (collection == null) {
            WDProjet wdProject = ProjectSync.findProject();
            if (wdProject != null)
                collection = wdProject.getCollectionByName(names[9]);
        }

        method = TextConverter.toIdentifier(method, names[8]);

        // A callback is matched by name and by parameter count, so a wrong number of arguments
        // gives null and the exception below.
        WDCallback adapter = collection != null ? WDCallback.find(collection, method, parameters.length) : null;

        if (adapter != null)
            return adapter.execute(parameters);
        else
            throw new BridgeException(MessageFormatter.format(names[7]));
    }

    public static synchronized WDObjet callSynced(WDObjet parameter, WDObjet otherParameter) throws BridgeException {
        try {
            return callCollection(names[1], parameter, otherParameter);
        } finally {
            // The check runs even when the call throws; if checkResult throws too, its exception
            // replaces the one from the call.
            checkResult();
        }
    }

    public static synchronized WDObjet callSyncedQuery(WDObjet parameter, WDObjet otherParameter) throws BridgeException {
        try {
            return callCollection(names[6], parameter, otherParameter);
        } finally {
            checkResult();
        }
    }

    // throws when the collection reports an error code or an error message
    public static void checkResult() throws BridgeException {
        // These two extra calls are not synchronized here; they are serialized only when reached
        // through the synced wrappers.
        int code = callCollection(names[17]).getInt();
        String error = callCollection(names[16]).getString();
        if (code != 0 || !StringUtils.isEmpty(error))
            throw new BridgeException(code, error);
    }

    /**
     * Only a one-character array gets an extra XOR with '&' before decode; other lengths pass
     * unchanged.
     */
    public static char[] toChars(String val) {
        char[] chars = val.toCharArray();
        if (chars.length == 1) chars[0] ^= '&';
        return chars;
    }

    // XORs each character with a five-value rotating key
    public static String decode(char[] val) {
        char key0 = 58;
        char key1 = 117;
        char key2 = 55;
        char key3 = 112;
        char key4 = 38;
        // The key cycles by index modulo 5: index 7 gives 7 % 5 = 2, so that character is XORed
        // with key2 (55).
        for (int i = 0, len = val.length; len > i; i++)
            val[i] ^= (i % 5 != 0) ? ((i % 5 != 1) ? ((i % 5 != 2) ? ((i % 5 != 3) ? key4 : key3) : key2) : key1) : key0;
        return StringDecoder.decode(val);
    }
}
