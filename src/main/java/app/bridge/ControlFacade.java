/*
 * Exposes static entry points that forward calls on named handles and on sessions to
 * SessionManager and Handle, and wrap each result in a WDObjet subtype. Most methods have one
 * shape: they open a WDContexte from ContextFactory with a label from the strings table, make one
 * call, and release the context with f() in a finally block, so it is released even when the call
 * throws. Handles are looked up by name on each call. Session-wide methods act on SessionManager's
 * current session, which selectSession replaces. The remaining methods are aliases that delegate
 * with fixed arguments.
 */
package app.bridge;

import app.session.Handle;
import app.session.Session;
import app.session.SessionManager;
import app.text.TextConverter;
import app.text.context.ContextFactory;
import common.text.StringDecoder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class ControlFacade
{
  /**
   * Context labels. Every index from 0 to 18 is read by some method below, and some slots are
   * shared: 13 by activate and refresh, 4 by callMethod and openQuery, 3 by removeItem and
   * setProperty, and 9 by getText and getTextOf.
   */
  public static final String[] strings; 

  static
  {
    // Each entry passes through toDecodedChars and then decodeString, in that order, so a
    // one-character literal gets both XOR steps at position 0.
    strings = new String[] {
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars("")), 
      decodeString(toDecodedChars(""))
    };
  }
  
  public static WDTableauSimple registryPool = 
    new WDTableauSimple(1, new int[] { 1 }, 0, WDChaine.a());

  /**
   * Refreshes one named handle, under the same label 13 that refresh() uses for the whole current
   * session.
   */
  public static void activate(final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[13]);
    try
    {
      // Every handle-based method passes true as the lookup mode; exists() passes false and tests
      // the result for null.
      final Handle handle = SessionManager.findHandle(
        name, true);
      handle.refresh();      
    }
    finally
    {
      ctx.f();
    }
  }
  
  public static void flush(final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[16]);
    try
    {
      final Handle handle = SessionManager.findHandle(
        name, true);
      handle.flush();      
    }
    finally
    {
      ctx.f();
    }
  }
  
  /**
   * The caller's index goes through TextConverter.toZeroBased before Handle.select; readValue,
   * readProperty, readSetting, readOption and setProperty apply the same conversion.
   */
  public static void selectRow(final String name, final int index)
  {
    final WDContexte ctx = ContextFactory.create(strings[17]);
    try
    {
      final Handle handle = SessionManager.findHandle(
        name, true);
      handle.select(TextConverter.toZeroBased(index));
    }
    finally
    {
      ctx.f();
    }
  }
  /**
   * Inverts the handle's active flag into an integer: an active handle gives 0 and an inactive one
   * gives 1.
   */
  public static WDEntier4 isEmpty(final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[0]);
    try
    {
      final Handle handle = SessionManager.findHandle(
          name, true);
      return new WDEntier4(handle.isActive() ? 0 : 1);      
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * Hands the name and arguments to SessionManager.openRequest on the current session and wraps
   * its boolean result; validate() reaches here with null arguments.
   */
  public static WDBooleen callMethod(final String name, final WDObjet[] args)
  {
    final WDContexte ctx = ContextFactory.create(strings[4]);
    try
    {
      return new WDBooleen(
        SessionManager.openRequest(SessionManager.getCurrentSession(true),
          name, args));              
    }
    finally
    {
      ctx.f();
    }
  }

  public static void reset(final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[5]);
    try
    {
      final Handle handle = SessionManager.findHandle(
        name, true);
      handle.clear();      
    }
    finally
    {
      ctx.f();
    }
  }

  public static void closeQuery(final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[1]);
    try
    {
      final Handle handle = SessionManager.findHandle(
        name, true);
      handle.close();              
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * The current session changes only when a session with this id exists and its activate() returns
   * true; otherwise the previous current session stays and false is returned.
   */
  public static WDBooleen selectSession(final int sessionId)
  {
    boolean selected = true;
    final WDContexte ctx = ContextFactory.create(strings[8]);
    try
    {                            
      final Session session = SessionManager.findSessionById(sessionId);
      // The null test runs first, so activate() is never called on a missing session.
      if (session != null && session.activate())
      {
        // Assigned only after activate() succeeds, so later getCurrentSession-based calls see a
        // session that has already activated.
        SessionManager.oCurrentSession = session;
      }
      else
      {
        selected = false;
      }
      return new WDBooleen(selected);              
    }
    finally
    {
      ctx.f();
    }
  }
  
  /**
   * Same as invokeMethod with a null argument array, under invokeMethod's label 6.
   */
  public static void invokeAction(final String name)
  {
    invokeMethod(name, (WDObjet[]) null);
  }

  /**
   * readProperty, readValue, readSetting and readOption share this body and differ only in context
   * label; a null value from the handle becomes an empty WDChaine, so callers never receive null.
   */
  public static WDObjet readProperty(final String name, final int index)
  {
    final WDContexte ctx = 
      ContextFactory.create(strings[15]);
    try
    {
      final WDObjet value = 
        SessionManager.findHandle(name, true).getValue(
          TextConverter.toZeroBased(index));
      return value != null ? value : new WDChaine();            
    }
    finally
    {
      ctx.f();
    }
  }

  public static void saveItem(final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[11]);
    try
    {
      final Handle handle = SessionManager.findHandle(
          name, true);
      handle.save();      
    }
    finally
    {
      ctx.f();
    }
  }
  
  /**
   * Delegates to closeQuery by name, so both the handle closed and the context label come from
   * closeQuery.
   */
  public static void closeItemById(final int id, final String name)
  {
    closeQuery(name);
  }
  
  /**
   * Forwards flag with detailed set to false; getStatus is the same call with flag fixed to true.
   */
  public static WDChaine queryStatus(final boolean flag)
  {
    return queryStatusDetailed(flag, false);
  }

  public static WDObjet readValue(final String name, final int index)
  {
    final WDContexte ctx = ContextFactory.create(strings[2]);
    try
    {
      final WDObjet value = 
        SessionManager.findHandle(name, true).getValue(
          TextConverter.toZeroBased(index));
      return value != null ? value : new WDChaine();                  
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * An unknown session id yields an empty string rather than a failure; key and flag go straight
   * to Session.getText.
   */
  public static WDChaine getText(final int sessionId, final String key, final boolean flag)
  {
    final WDContexte ctx = ContextFactory.create(strings[9]);
    try
    {
      final Session session = SessionManager.findSessionById(sessionId);
      return new WDChaine(
        session != null ? session.getText(key, flag) : "");      
    }
    finally
    {
      ctx.f();
    }
  }

  public static WDChaine getMessage()
  {
    final WDContexte ctx = ContextFactory.create(strings[7]);
    try
    {
      return new WDChaine(
        SessionManager.getCurrentSession(true).getCaption());      
    }
    finally
    {
      ctx.f();
    }
  }

  public static WDObjet readSetting(final String name, final int index)
  {
    final WDContexte ctx = ContextFactory.create(strings[10]);
    try
    {
      final WDObjet value = 
        SessionManager.findHandle(name, true).getValue(
          TextConverter.toZeroBased(index));
      return value != null ? value : new WDChaine();                        
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * Acts on the current session as a whole by calling its reset().
   */
  public static void refresh()
  {
    final WDContexte ctx = ContextFactory.create(strings[13]);
    try
    {
      Session session = SessionManager.getCurrentSession(true);
      session.reset();
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * Closes the handle through SessionManager by name rather than through the Handle object.
   */
  public static void removeItem(final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[3]);
    try
    {
      SessionManager.closeHandle(name);
    }
    finally
    {
      ctx.f();
    }
  }
  
  public static void invokeMethod(final String name, final WDObjet[] args)
  {
    final WDContexte ctx = 
      ContextFactory.create(strings[6]);
    try
    {
      final Handle handle = 
          SessionManager.findHandle(name, true);
      handle.runWithArgs(args);            
    }
    finally
    {
      ctx.f();
    }
  }

  public static WDChaine getStatus()
  {
    return queryStatusDetailed(true, false);
  }

  /**
   * Writes text into the handle's parameter slot at the converted index, under the same label 3
   * that removeItem uses.
   */
  public static void setProperty(final String name, final int index, final String text)
  {
    final WDContexte ctx = ContextFactory.create(strings[3]);
    try
    {
      final Handle handle = 
          SessionManager.findHandle(name, true);
      handle.setParameter(TextConverter.toZeroBased(index), text);
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * The only method here that looks up with false and opens no context; it reports whether the
   * lookup returned a handle.
   */
  public static WDBooleen exists(final String name)
  {
    return new WDBooleen(
      SessionManager.findHandle(name, false) != null);
  }

  public static WDObjet readOption(final String name, final int index)
  {
    final WDContexte ctx = ContextFactory.create(strings[18]);
    try
    {
      final WDObjet value = 
        SessionManager.findHandle(name, true).getValue(
          TextConverter.toZeroBased(index));
      return value != null ? value : new WDChaine();                        
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * The request comes first here, but SessionManager.openHandle takes the session, then the name,
   * then the request.
   */
  public static WDBooleen openQuery(final String request, final String name)
  {
    final WDContexte ctx = ContextFactory.create(strings[4]);
    try
    {
      final boolean ouvrir = 
        SessionManager.openHandle(SessionManager.getCurrentSession(true), 
          name, request);
      return new WDBooleen(ouvrir);
    }
    finally
    {
      ctx.f();
    }
  }

  public static WDBooleen validate(final String name)
  {
    return callMethod(name, null);
  }

  /**
   * Both flags go to getLabel on the current session; queryStatus and getStatus reach here with
   * detailed false.
   */
  public static WDChaine queryStatusDetailed(final boolean flag, final boolean detailed)
  {
    final WDContexte ctx = ContextFactory.create(strings[14]);
    try
    {
      return new WDChaine(
        SessionManager.getCurrentSession(true).getLabel(flag, detailed));      
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * Closes the current session through SessionManager rather than closing a single handle.
   */
  public static void clearAll()
  {
    final WDContexte ctx = ContextFactory.create(strings[12]);
    try
    {
      SessionManager.closeCurrentSession();
    }
    finally
    {
      ctx.f();
    }
  }

  /**
   * Wrapping the name as text sends getTextOf down its handle path, with option false passed to
   * getContent.
   */
  public static WDChaine getTextValue(final String name)
  {
    return getTextOf(new WDChaine(name), new WDBooleen(false));
  }
  
  /**
   * Dispatches on the target's type. A value that checks as WDEntier8 is a session id and is
   * routed to getText, with the option's string as key. Anything else is a handle name whose
   * content is read with the option's boolean. For example, target 5 becomes getText(5, option
   * text, false).
   */
  public static WDChaine getTextOf(final WDObjet target, final WDObjet option)
  {
    if (target.checkType(WDEntier8.class) != null)
    {
      // a numeric target is a session id
      return getText(target.getInt(), option.getString(), false);
    }
    // Opened only after the type test, so the session-id path runs under getText's own context
    // instead of two nested ones.
    final WDContexte ctx = ContextFactory.create(strings[9]);
    try
    {
      final Handle handle = SessionManager.findHandle(target.getString(), true);
      // A null handle yields an empty string.
      return new WDChaine(handle != null ? 
        handle.getContent(option.getBoolean()) : "");                        
    }
    finally
    {
      ctx.f();
    }
  }

  public static WDChaine defaultText = new WDChaine("");

  public static WDEntier4 counter = new WDEntier4(0);

  /**
   * Built with the same two-step decoding as the strings table, during class initialization.
   */
  public static WDChaine initialText = new WDChaine(decodeString(toDecodedChars("")));

  public static WDChaine currentText = new WDChaine("");

  public static WDBooleen flagSet = new WDBooleen(false);

  public static WDEntier4 index = new WDEntier4(0);

  public static WDEntier4 count = new WDEntier4(0);
  
  public static WDEntier4 position = new WDEntier4(0);

  public static WDBooleen enabled = new WDBooleen(false);
  
  public static WDEntier4 value = new WDEntier4(0);
  
  /**
   * XORs each char in place with a key chosen by its position modulo 5 (25, 25, 72, 21, 1), then
   * passes the changed array to StringDecoder.decode, so the caller's array is altered. In a
   * 7-char buffer, positions 5 and 6 reuse the keys of positions 0 and 1.
   */
  public static String decodeString(char[] buffer) 
  {
    int i = -1;
    int j = buffer.length;
    // The pre-increment starts i at 0 and stops at the length, so an empty buffer skips the loop.
    while (++i < j)
    {
      switch (i % 5)
      {
        case 0:
        {
          buffer[i] = (char) (buffer[i] ^ 25);
          break;
        }
        case 1:
        {
          buffer[i] = (char) (buffer[i] ^ 25);
          break;
        }
        case 2:
        {
          buffer[i] = (char) (buffer[i] ^ 72);
          break;
        }
        case 3:
        {
          buffer[i] = (char) (buffer[i] ^ 21);
          break;
        }
        case 4:
        {
          buffer[i] = (char) (buffer[i] ^ 1);
          break;
        }
      }
    }
    return StringDecoder.decode(buffer);
  }
  
  /**
   * Only a one-character input is altered here, by XOR with 1. Because decodeString then XORs
   * position 0 with 25, the net key for that char is 25 ^ 1 = 24. Inputs of any other length are
   * returned as arrays unchanged.
   */
  public static char[] toDecodedChars(String input) {
    char[] output = input.toCharArray();
    if (input.length() == 1) {
      output[0] ^= '\001';
    }
    return output;
  }
  
}
