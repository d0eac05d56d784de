package app.runtime;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;

import app.activity.ActivityHolder;
import app.bridge2.BridgeException;
import app.bridge2.ProjectSync;
import app.calendar.labels.BackgroundTask;
import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import app.detect.FileUtil;
import app.detect.FormatException;
import app.features.FeatureFlag;
import app.messages.MessageFormatter;
import app.text.NumberParser;
import app.log.Logger;
import app.startup.StartupInitializer;
import common.text.StringDecoder;
import app.ui.window.Event;
import app.view.ViewHelper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.service.WDServiceLocal;
import fr.pcsoft.wdjava.tlm.WDTelemetrie;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime Android d'une application, construit à partir du {@code Context} de l'application.
 *
 * <p>
 * Ce singleton coordonne l'application courante.
 * </p>
 *
 */
public final class AndroidAppRuntime extends AppRuntime {
	/**
	 * Context applicatif servant de contexte générique.
	 *
	 */
	public Context context;
	/**
	 * Heure (en ms) de lancement de l'application.
	 *
	 */
	public long startTimeMillis = 0L;
	/**
	 * Dossier parent du dossier de stockage des données de l'application.
	 */
	public File parentDir = null;
	/**
	 * Dossier de stockage des données de l'application.
	 *
	 */
	public File filesDir = null;
	/**
	 * Instance unique du runtime.
	 *
	 */
	public static AndroidAppRuntime instance;
	/**
	 * Intentions à déclencher après la terminaison de l'application.
	 *
	 */
	public List<PendingIntent> pendingIntents = null;

	/**
	 * Compteur des demandes de permissions.
	 *
	 */
	public AtomicInteger currentSessionID;
	/**
	 * Indicateurs d'état du runtime.
	 *
	 */
	public int flags2 = 0;
	/**
	 * Indicateur d'application en arrière-plan.
	 *
	 **/
	private static final int FLAG_BACKGROUNDED = 1 << 2;
	/**
	 * Types de flag 2.
	 *
	 */
	private static final int 	FLAG2_INITIALIZED = 1,
								FLAG2_TEST_MODE = 1 << 1,
								FLAG2_INTENT_PENDING = 1 << 3,
								FLAG2_BROUGHT_TO_FRONT = 1 << 4,
								FLAG2_HAS_RESOURCE = 1 << 6,
								FLAG2_ALT_LAUNCH = 1 << 9;
	/**
	 * Propriétés d'informations de l'application
	 *
	 */
	public static AppInfoProvider infoProvider;

	/**
	 * Clé de préférence lue au démarrage.
	 */
	public static final String settingsKey;

	/**
	 * Chaines de caractères décodées.
	 */
	public static final String[] stringTable;
	/**
	 * Service local en cours d'exécution.
	 *
	 */
	public WDServiceLocal localService = null;

	static {
		final String[] strings = new String[68];
		settingsKey = decodeString(prepareChars(""));
		strings[0] = decodeString(prepareChars(""));
		strings[1] = decodeString(prepareChars(""));
		strings[2] = decodeString(prepareChars(""));
		strings[3] = decodeString(prepareChars(""));
		strings[4] = decodeString(prepareChars(""));
		strings[5] = decodeString(prepareChars(""));
		strings[6] = decodeString(prepareChars(""));
		strings[7] = decodeString(prepareChars(""));
		strings[8] = decodeString(prepareChars(""));
		strings[9] = decodeString(prepareChars(""));
		strings[10] = decodeString(prepareChars(""));
		strings[11] = decodeString(prepareChars(""));
		strings[12] = decodeString(prepareChars(""));
		strings[13] = decodeString(prepareChars(""));
		strings[14] = decodeString(prepareChars(""));
		strings[15] = decodeString(prepareChars(""));
		strings[16] = decodeString(prepareChars(""));
		strings[17] = decodeString(prepareChars(""));
		strings[18] = decodeString(prepareChars(""));
		strings[19] = decodeString(prepareChars(""));
		strings[20] = decodeString(prepareChars(""));
		strings[21] = decodeString(prepareChars(""));
		strings[22] = decodeString(prepareChars(""));
		strings[23] = decodeString(prepareChars(""));
		strings[24] = decodeString(prepareChars(""));
		strings[25] = decodeString(prepareChars(""));
		strings[26] = decodeString(prepareChars(""));
		strings[27] = decodeString(prepareChars(""));
		strings[28] = decodeString(prepareChars(""));
		strings[29] = decodeString(prepareChars(""));
		strings[30] = decodeString(prepareChars(""));
		strings[31] = decodeString(prepareChars(""));
		strings[32] = decodeString(prepareChars(""));
		strings[33] = decodeString(prepareChars(""));
		strings[34] = decodeString(prepareChars(""));
		strings[35] = decodeString(prepareChars(""));
		strings[36] = decodeString(prepareChars(""));
		strings[37] = decodeString(prepareChars(""));
		strings[38] = decodeString(prepareChars(""));
		strings[39] = decodeString(prepareChars(""));
		strings[40] = decodeString(prepareChars(""));
		strings[41] = decodeString(prepareChars(""));
		strings[42] = decodeString(prepareChars(""));
		strings[43] = decodeString(prepareChars(""));
		strings[44] = decodeString(prepareChars(""));
		strings[45] = decodeString(prepareChars(""));
		strings[46] = decodeString(prepareChars(""));
		strings[47] = decodeString(prepareChars(""));
		strings[48] = decodeString(prepareChars(""));
		strings[49] = decodeString(prepareChars(""));
		strings[50] = decodeString(prepareChars(""));
		strings[51] = decodeString(prepareChars(""));
		strings[52] = decodeString(prepareChars(""));
		strings[53] = decodeString(prepareChars(""));
		strings[54] = decodeString(prepareChars(""));
		strings[55] = decodeString(prepareChars(""));
		strings[56] = decodeString(prepareChars(""));
		strings[57] = decodeString(prepareChars(""));
		strings[58] = decodeString(prepareChars(""));
		strings[59] = decodeString(prepareChars(""));
		strings[60] = decodeString(prepareChars(""));
		strings[61] = decodeString(prepareChars(""));
		strings[62] = decodeString(prepareChars(""));
		strings[63] = decodeString(prepareChars(""));
		strings[64] = decodeString(prepareChars(""));
		strings[65] = decodeString(prepareChars(""));
		strings[66] = decodeString(prepareChars(""));
		strings[67] = decodeString(prepareChars(""));
		stringTable = strings;
		instance = null;
		infoProvider = null;
	}

	/**
	 * Crée l'instance unique du runtime ; une seule instance est autorisée.
	 *
	 */
	public AndroidAppRuntime(WDAndroidApp androidApp) {
		if(instance != null) {
			throw new IllegalStateException(stringTable[5]);
		}
		instance = this;
		context =androidApp.getApplicationContext();

		startTimeMillis = System.currentTimeMillis();
		StartupInitializer.initialize();
		filesDir = context.getFilesDir();
		if (filesDir != null) {
			parentDir = filesDir.getParentFile();
		}
		flags2 = FLAG2_INITIALIZED;
		if (DeviceHelper.getSdkInt() >= FeatureFlag.BOOLEAN_RESOURCE.apiLevel) {
			final Resources resources = getResources();
			int codeId = resources.getIdentifier(stringTable[9],
					stringTable[8],
					stringTable[2]);
			if (codeId > 0 && resources.getBoolean(codeId)) {
				flags2 |= FLAG2_HAS_RESOURCE;
			}
		}

		// Valeur de préférence transmise par réflexion, le cas échéant
		String classeSrcGCompat = PrefsReader.getString(Constants.PREFS_FILE, stringTable[3], "");
		if (!StringUtils.isEmpty(classeSrcGCompat)) {
			flags2 |= FLAG2_ALT_LAUNCH;
			try {
				Class<?> cEnvironnement = Class.forName(stringTable[6]);
				Field fChampCodeGCompat = cEnvironnement.getDeclaredField(stringTable[1]);
				fChampCodeGCompat.setAccessible(true);
				fChampCodeGCompat.set(null, classeSrcGCompat);
			} catch (final Exception e) {
				Logger.log("", e);
			}
		}
		// Appel par réflexion si la préférence est active ; désactivée si la cible est introuvable
		final SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			if (prefs.getBoolean(settingsKey, false)) {
				try {
					Method methodTlm = Class.forName(stringTable[7]).getMethod("", boolean.class);
					methodTlm.invoke(null, Boolean.TRUE);
				} catch(final Exception e) {
					if (e instanceof ClassNotFoundException || e instanceof NoSuchMethodException) {
						final SharedPreferences.Editor editeur = prefs.edit();
						editeur.putBoolean(settingsKey, false);
						editeur.commit();
					}
					Logger.log(stringTable[4], e);
				}
			}
		}
	}

	/**
	 * Obtient le singleton de cette classe.
	 *
	 * @return Instance de la classe {@link AndroidAppRuntime}.
	 */
	public static AndroidAppRuntime getInstance() {
		return instance;
	}

	/** True when the running project ignores HTTPS certificate errors. */
	public static boolean isIgnoreErreurCertificatHTTPS() {
		return instance != null && instance.mainProject != null && instance.mainProject.isIgnoreErreurCertificatHTTPS();
	}

	/**
	 * Obtient les préférences partagées de l'application.
	 *
	 * @return Préférences partagées de l'application.
	 */
	public final SharedPreferences getPreferences() {
		final PackageInfo info = getPackageInfo();
		final String name = info != null ? info.packageName + "" + info.applicationInfo.name : "";
		return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Incrémente le compteur du runtime.
	 */
	public void incrementNesting() {
		nestingLevel++;
	}

	/**
	 * Ajoute une intention dans la liste des intentions à déclencher après la
	 * terminaison de l'application.
	 *
	 * @param intent
	 *            Intention à déclencher après la terminaison
	 */
	public final synchronized void addPendingIntent(final PendingIntent intent) {
		flags2 |= FLAG2_INTENT_PENDING;
		if (pendingIntents == null ) {
			pendingIntents = new LinkedList<>();
		}
		pendingIntents.add(intent);
	}

	/**
	 * Indique si une intention a précédemment été positionnée.
	 *
	 * @return {@code true} si une intention a déjà été positionnée, {@code false} sinon.
	 */
	public final synchronized boolean isPendingSet() {
		return (flags2 & FLAG2_INTENT_PENDING) > 0;
	}

	/**
	 * Obtient le nom d'application tel qu'affiché.
	 *
	 * @return Nom de l'application.
	 */
	public final String getAppName() {
		return (mainProject != null) ? context.getString(mainProject.getIdNomApplication()) : "";
	}


	/**
	 * Prépare les caractères d'une chaîne obfusquée avant décodage.
	 */
	public static char[] prepareChars(final String str) {
		final char[] chars = str.toCharArray();
		if(chars.length == 1){
			final char c = chars[0];
			chars[0] = (char) (c ^ 34);
		}
		return chars;
	}

	/**
	 * Décode des caractères obfusqués par un masque XOR cyclique.
	 *
	 * @param chars Caractères obfusqués à décoder.
	 */
	public static String decodeString(final char[] chars) {
		final int K = chars.length;
		char mask;
		for (int i = 0; K > i; i++) {
			mask = (char) (i % 5);
			switch (mask) {
				case 0: mask = 21; break;
				case 1: mask = 24; break;
				case 2: mask = 78; break;
				case 3: mask = 39; break;
				default: mask = 34; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return StringDecoder.decode(chars);
	}

	/**
	 * Diffuse le résultat d'une demande de permissions.
	 *
	 * @param activity Activité émettrice.
	 * @param requestCode Code de la demande.
	 * @param permissions Permissions demandées.
	 * @param grantResults Résultats de la demande.
	 */
	public static final void broadcastPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
		final Intent intent = new Intent(stringTable[67]);
		intent.putExtra(stringTable[66], requestCode);
		intent.putExtra(stringTable[65], permissions);
		intent.putExtra(stringTable[64], grantResults);
		activity.sendBroadcast(intent);
	}

	/**
	 * Dossier de cache.
	 * @return Dossier des fichiers de cache de l'application.
	 */
	public final File getCacheDir() {
		File cacheDir = null;
		if (isPermissionGranted(stringTable[10])) {
			cacheDir = ViewHelper.getInstance().resolveCacheDir(context);
		}
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		return cacheDir;
	}

	/**
	 * Obtient le dossier de la base de données de l'application.
	 *
	 * @return Instance de l'objet {@link File} issue du chemin de base de données de l'application.
	 */
	public final File getDatabaseFile() {
		final String dbFileName = stringTable[30];
		String dbFilePath = StringUtils.firstNonEmpty((dbFileName.isEmpty() ? context.getDatabasePath(".").getParentFile() : context.getDatabasePath(dbFileName)).getPath(), dbFileName, "");
		dbFilePath = FileUtil.withoutTrailingSeparator(dbFilePath);
		return new File(dbFilePath);
	}

	/**
	 * Ramène l'application au premier plan si elle n'y est pas déjà.
	 */
	public final void bringToFront() {
		if (isStarted()) {
			flags2 &= ~FLAG2_BROUGHT_TO_FRONT;
		}
		if ((flags2 & FLAG2_BROUGHT_TO_FRONT) == FLAG2_BROUGHT_TO_FRONT) {
			return;
		}
		flags2 |= FLAG2_BROUGHT_TO_FRONT;
		final Intent intent = getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent == null) {
			return;
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Déclenche une demande de permissions d'accès pour cette application.
	 *
	 * @param permissions            Permissions nécessaires à l'application.
	 * @throws PermissionDeniedException Si une permission ne peut pas être demandée dynamiquement
	 */
	public final void requestPermissions(String... permissions) throws PermissionDeniedException {
		// On vérifie d'abord que la permission n'est pas déjà accordée
		final List<String> permNotYetGranted = new LinkedList<>();
		for (int i = 0; i < permissions.length; ++i) {
			final String permission =  permissions[i];
			if( !isPermissionGranted( permission))
				permNotYetGranted.add(permission);
		}
		if( permNotYetGranted.isEmpty()) {	// Toutes les permissions sont accordées...
			return;
		}
		// La demande dynamique n'est possible que si le système et la version cible le permettent
		if( !DeviceHelper.isSdkAtLeast(FeatureFlag.RUNTIME_PERMISSIONS)) {
			throw new PermissionDeniedException(permNotYetGranted.get(0));
		}
		final ApplicationInfo applicationInfo = getAppInfo(false);
		final int targetSdk = applicationInfo != null ? applicationInfo.targetSdkVersion : 0;
		if (targetSdk < Build.VERSION_CODES.M) {
			throw new PermissionDeniedException(permNotYetGranted.get(0));
		}

		// A défaut d'une activité courante valide, une activité est obtenue par réflexion
		final boolean activityCreated;
		Activity activity = ActivityHolder.getActivityOrRefresh(true);
		if((activity== null) || activity.isFinishing()) {
			try {
				Method getA = Class.forName(stringTable[62]).getDeclaredMethod("");
				activity = (Activity)getA.invoke(null /* static */);
				activityCreated= true;
			} catch (Exception e) {
				Logger.log(stringTable[63], e);
				return;
			}
		}
		else {
			activityCreated= false;
		}

		if(currentSessionID == null) {
			currentSessionID = new AtomicInteger();
		}
		final int idSession = currentSessionID.incrementAndGet();
		final BackgroundTask permissionRequestBackgroundTask= new PermissionRequestBackgroundTask(this, permissions, activity, idSession);

		try {
			permissionRequestBackgroundTask.execute(0, "", 0);
		} catch (PermissionDeniedException pde) {
			throw pde;
		} catch (Exception e) {
			WDErreurManager.a(e);
		}

		if(activityCreated) {
			activity.finish();
		}
	}

	/**
	 * Termine l'exécution : met à jour l'état, déclenche les intentions en suspens et diffuse la fin si besoin.
	 *
	 * @return {@code true} si la terminaison a eu lieu, {@code false} sinon.
	 */
	@Override
	public final boolean stop() {
		if (!super.stop()) {
			return false;
		}
		if (hasPendingActions()) {
			if (isRunning()) {
				setRunState(ActionType.STOP_PENDING);
			}
		} else {
			if (isRunning()) {
				setRunState(ActionType.STOP);
			}
		}
		final List<PendingIntent> intents = this.pendingIntents;
		if (intents != null) {
			for (PendingIntent intent : intents) {
				try {
					intent.send();
				} catch (PendingIntent.CanceledException e) {
					Logger.log(stringTable[59], e);
				}
			}
			this.pendingIntents.clear();
			this.pendingIntents = null;
		}
		if ((flags2 & 0x20) > 0) {
			context.sendBroadcast(new Intent(stringTable[60]));
		}
		return true;
	}

	/**
	 * Envoie la diffusion correspondant à une action.
	 *
	 * @param context
	 *            Contexte d'envoi.
	 * @param action
	 *            Identifiant de l'action à propager.
	 * @param id
	 *            Identifiant de l'élément attaché.
	 * @param intent
	 *            Intention reçue, éventuellement {@code null}.
	 */
	public final void sendActionBroadcast(Context context, final int action, final int id, Intent intent) {
		Uri uri = null;
		final String actionName;
		switch (action) {
			case 4096:
				actionName = stringTable[50];
				break;
			case 4097:
			case 4098:
				if (action == 4097) {
					actionName = stringTable[41];
				} else {
					actionName = stringTable[35];
				}
				if (intent != null) {
					uri = intent.getData();
				}
				if (uri != null) {
					intent = new Intent();
					intent.putExtra(stringTable[39], uri);
				}
				break;
			case 4099:
				actionName = stringTable[38];
				break;
			case 4100:
				actionName = stringTable[31];
				break;
			case 4101:
				actionName = stringTable[32];
				if (intent != null) {
					final Uri data = intent.getData();
					final Intent newIntent = new Intent(actionName);
					if (data != null) {
						newIntent.putExtra(stringTable[42], NumberParser.parseInt(data.getLastPathSegment()));
					}
					intent = newIntent;
				}
				break;
			case 4102:
				actionName = stringTable[40];
				break;
			case 4103:
				actionName = stringTable[43];
				break;
			case 4104:
				actionName = stringTable[36];
				if (intent != null) {
					uri = intent.getData();
				}
				if (uri != null) {
					intent = new Intent();
					intent.putExtra(stringTable[45], uri);
				}
				break;
			case 4105:
				actionName = stringTable[37];
				break;
			case 4106:
				actionName = stringTable[47];
				break;
			case 4107:
				actionName = stringTable[48];
				context = this.context;
				break;
			case 4108:
				actionName = stringTable[51];
				break;
			case 4109:
				actionName = stringTable[33];
				break;
			case 4110:
				actionName = stringTable[44];
				break;
			case 4111:
				actionName = stringTable[49];
				if (intent != null) {
					uri = intent.getData();
				}
				if (uri != null) {
					intent = new Intent();
					intent.putExtra(stringTable[46], uri);
				}
				break;
			default:
				actionName = "";
				break;
		}
		if (!actionName.equals("")) {
			if (intent == null) {
				intent = new Intent(actionName);
			} else {
				intent.setAction(actionName);
			}
			intent.putExtra(stringTable[34], id);
			context.sendBroadcast(intent);
		}
	}

	@Override
	public void terminate(boolean endProject) {
		if (localService != null) {
			localService.arreter();	// Tente de terminer le service si nécessaire
		}
		WDTelemetrie.getInstance().stop();
		super.terminate(endProject);
	}

	/**
	 * Démarre la vérification des notifications pour cette application.
	 *
	 * @return {@code true} si la la vérification a réussi, {@code false} sinon.
	 */
	@Override
	public boolean startNotificationCheck() {
		boolean fenetreRetour= false;
		try {
			ProjectSync.initialize();
		} catch (final BridgeException e) {
			WDErreurManager.a(e.getMessage(), new String[]{MessageFormatter.format(stringTable[55], new String[0])});
			throw null; // WDErreurManager.a n'est pas censé rendre la main
		}
		final Event fenetre = findWindow(stringTable[53], false);
		Logger.debug(fenetre, stringTable[52]);
		if (fenetre != null) {
			final BackgroundTask tache= new NotificationBackgroundTask(this, fenetre);
			try {
				tache.execute(0, "", 0);
				fenetreRetour = (Boolean) tache.result;
			} catch (final Exception e) {
				Logger.log(stringTable[54], e);
			}
		}
		return fenetreRetour;
	}

	/**
	 * Démarre le projet et indique facultativement un lancement en mode test.
	 *
	 * @param classeProjet
	 *            Classe du projet à instancier.
	 * @param doitTesterDemarrage
	 *            {@code true} pour marquer le lancement en mode test, {@code false} dans le cas contraire.
	 */
	public boolean startService(final Class<? extends WDProjet> classeProjet, final boolean doitTesterDemarrage) {
		Logger.debug(isStarted(), stringTable[22]);
		setRunState(ActionType.START);
		if (doitTesterDemarrage) {
			flags2 |= FLAG2_TEST_MODE;
		}

		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());


		// Un seul projet peut être instancié
		if (mainProject != null)
			throw new IllegalStateException(AppRuntime.STRINGS[5]);

		// Instanciation de la classe correspondant au projet
		boolean ok = true;
		try {
			mainProject = classeProjet.newInstance();
		} catch (Exception e) {
			Logger.log(AppRuntime.STRINGS[4], e);
			ok= false;
		}
		if(!ok)
		return false;

		if((flags2 & FLAG2_ALT_LAUNCH) > 0)
		{
			// Complète par réflexion la valeur positionnée au démarrage
			try {
				Field fCode1 = Class.forName(stringTable[6]).getDeclaredField(stringTable[1]);
				fCode1.setAccessible(true);
				Field counter64Id = Class.forName(mainProject.getPackageRacine() + stringTable[21]).getField(stringTable[20]);
				fCode1.set(null, fCode1.get(null).toString() + counter64Id.get(null).toString());
			} catch (final Exception e) {
				Logger.log("", e);
			}
		}
		return true;
	}

	/**
	 * Obtient le package associé à l'application.
	 *
	 *
	 * @return Package courant de l'application.
	 */
	public final String getPackageName() {
		return context.getPackageName();
	}

	/**
	 * Détermine si l'application a été lancée en mode test ou normal.
	 *
	 */
	public final boolean isTestMode() {
		return (flags2 & FLAG2_TEST_MODE) > 0;
	}

	/**
	 * Détermine s'il s'agit d'un appareil particulier, identifié par son modèle, son produit et son appareil.
	 *
	 * @return {@code true} s'il s'agit de cet appareil, {@code false} sinon.
	 */
	public final boolean isSpecialDevice() {
		return (android.os.Build.MODEL.equals(stringTable[24]) && android.os.Build.PRODUCT.equals(stringTable[24]) && android.os.Build.DEVICE.equals(stringTable[25]));
	}

	/**
	 * Indique si l'application est en arrière-plan.
	 */
	public final boolean isBackgrounded() {
		return (flags2 & FLAG_BACKGROUNDED) > 0;
	}

	/**
	 * Obtient les informations du package de l'application.
	 *
	 * @return Informations du package, ou {@code null} en cas d'échec.
	 */
	public final PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(stringTable[12], e);
			return null;
		}
	}

	// Obtient l'objet AssetsManager dédié
	public final AssetManager getAssetManager() {
		return context.getAssets();
	}

	/**
	 * Indique si l'application est en mode tâche verrouillée (lock task).
	 *
	 * @return Renvoie {@code true} si le mode tâche verrouillée est actif, {@code false}
	 *         dans le cas contraire.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public final boolean isInLockTaskMode() {
		final android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(stringTable[61]);
		if (activityManager == null) {
			return false;
		}
		if (!DeviceHelper.isSdkAtLeast(FeatureFlag.RUNTIME_PERMISSIONS)) {
			if (DeviceHelper.isSdkAtLeast(FeatureFlag.LOCK_TASK)) {
				return activityManager.isInLockTaskMode();
			}
		}
		else {
	        return activityManager.getLockTaskModeState() != android.app.ActivityManager.LOCK_TASK_MODE_NONE;
		}
		return false;
	}

	/**
	 * Tente de lancer l'activité principale du projet.
	 *
	 *
	 * @param fenetre
	 *            Argument optionnel transmis à l'activité étant la fenêtre principale associée.
	 * @param objets
	 *            Objets éventuels à passer en paramètres.
	 * @return {@code true} en cas de succès, {@code false} sinon.
	 */
	public final boolean launchMainActivity(final Event fenetre, final WDObjet ... objets) {
		final Intent intent = getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent == null) {
			return false;
		}
		if (fenetre != null) {
			intent.putExtra(stringTable[27], fenetre.getNomFenetre());
			int nbParam = objets.length;
			intent.putExtra(stringTable[26], nbParam);
			for (int i = 0; i < nbParam; i++) {
				WDObjet param = objets[i];
				intent.putExtra(stringTable[28] + String.valueOf(i), param.getString());
			}
		}
		// Lancement de l'activité dans une nouvelle tâche depuis le contexte applicatif
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	/**
	 * Obtient les informations sur l'application.
	 *
	 * @param getMeta
	 *            {@code true} si on souhaite inclure les méta-données, {@code false} pour
	 *            demander les informations générales de l'application.
	 * @return Informations sur l'application
	 */
	public final ApplicationInfo getAppInfo(final boolean getMeta) {
		ApplicationInfo info= null;
		try{
			info=getPackageManager().getApplicationInfo(context.getPackageName(), getMeta ? PackageManager.GET_META_DATA : 0);
		}catch (PackageManager.NameNotFoundException  nameNotFoundException){
			Logger.log(stringTable[11], nameNotFoundException);
		}
		return info;
	}

	/**
	 * Vérifie qu'une permission est accordée, en se rabattant sur une permission de remplacement le cas échéant.
	 *
	 * @param permission
	 *            Permission à vérifier.
	 * @throws PermissionDeniedException Si la permission n'est pas accordée.
	 */
	public final void checkPermission(final String permission) throws PermissionDeniedException {
		if (!isPermissionGranted(permission)) {
			if (permission.equals(stringTable[17])) {
				checkPermission(stringTable[18]);
				return;
			}
			throw new PermissionDeniedException(permission);
		}
	}

	public final Object getSystemService(final String service) {
		return context.getSystemService(service);
	}

	/**
	 * Obtient une méta-donnée textuelle de l'application.
	 *
	 * @param key
	 *            Clé de la méta-donnée.
	 * @return Valeur de la méta-donnée, ou {@code null} si elle n'est pas disponible.
	 */
	public final String getMetaDataString(final String key) {
		final ApplicationInfo info = getAppInfo(true);
		if (info != null && info.metaData != null) {
			return info.metaData.getString(key);
		}
		return null;
	}

	/**
	 * Indique si une permission est accordée à l'application.
	 *
	 * @param permission
	 *            Permission à vérifier.
	 * @return {@code true} si la permission est accordée, {@code false} sinon.
	 */
	public final boolean isPermissionGranted(final String permission) {
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	// Obtient les ressources de l'application
	public final Resources getResources() {
		return context.getResources();
	}

	/**
	 * Obtient le dossier de résultats de l'application.
	 *
	 * @return Dossier de résultat de l'application.
	 */
	public final File getResultDir() {
		Logger.debug(filesDir, stringTable[0]);
		if(filesDir == null) {
			try {
				return DeviceHelper.getExternalStorageDir();
			} catch (FormatException e) {
				WDErreurManager.a(e);
				throw null; // WDErreurManager.a n'est pas censé rendre la main
			}
		}
		return filesDir;
	}

	// Indique si le runtime est initialisé
	public final boolean isInitialized() {
		return (flags2 & FLAG2_INITIALIZED) > 0;
	}

	// Indique si l'indicateur issu de la ressource booléenne est positionné
	public final boolean hasResourceFlag() {
		return (flags2 & FLAG2_HAS_RESOURCE) > 0;
	}

	// Indique si un travail en arrière-plan (bits 0x20, 0x80) demande que l'application soit relancée après sa terminaison
	public final boolean shouldRelaunch() {
		return (flags2 & 0x20) > 0 || (flags2 & 0x80) > 0;
	}

	// Indique si des actions restent à effectuer lors de la terminaison
	public final boolean hasPendingActions() {
		return (flags2 & FLAG2_INTENT_PENDING) > 0
				|| (flags2 & 0x20) > 0
				|| (flags2 & 0x80) > 0
				|| (flags2 & 0x100) > 0;
	}

	// Détermine l'instance des propriétés d'informations de l'application
	public final synchronized AppInfoProvider getInfoProvider() {
		if(infoProvider == null) {
			infoProvider = new AppInfoProvider(context);
		}
		return infoProvider;
	}

	// Obtient le Manager de l'application
	public final PackageManager getPackageManager()
	{
		return context.getPackageManager();
	}
}
