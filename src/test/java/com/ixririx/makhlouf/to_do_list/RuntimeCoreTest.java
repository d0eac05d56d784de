package com.ixririx.makhlouf.to_do_list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import ads.AdBanner;

import app.activity.ActivityHolder;
import app.calendar.labels.CodePages;
import app.database.hf.DatasourceConfig;
import app.exception.text.MessageLookup;
import app.runtime.AndroidAppRuntime;
import app.runtime.Command;
import app.text.TextConverter;

import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Accueil;
import com.ixririx.makhlouf.to_do_list.wdgen.GWDFFEN_Liste;

import engine.hf.HfEngine;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.widget.WDServiceWidget;

import identity.AppIdentity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** The runtime core under the started app: lifecycle relay, listeners, saved windows, identity, message lookup. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeCoreTest {

	private ActivityController<GWDFFEN_Accueil.WDActiviteFenetre> demarrage;
	private Activity accueil;

	@Before
	public void demarrer() {
		demarrage = Robolectric.buildActivity(GWDFFEN_Accueil.WDActiviteFenetre.class).setup();
		accueil = demarrage.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void arreter() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Test
	public void stopAndResumeRunTheWindowsOwnHandlers() {
		AdBanner banniere = null;
		for (View vue : AppStartTest.vues(accueil.getWindow().getDecorView())) {
			if (vue instanceof AdBanner) {
				banniere = (AdBanner) vue;
			}
		}
		demarrage.pause().stop();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(banniere.isPaused());

		demarrage.restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(banniere.isPaused());
		assertSame(accueil, ActivityHolder.currentActivity);
	}

	@Test
	public void lowMemoryReachesOnlyTheListenersOfThatSignal() {
		int[] liberations = {0};
		AndroidAppRuntime.instance.addListener(new Command() {
			@Override
			public void execute() {
				liberations[0]++;
			}
		});
		WDServiceWidget service = Robolectric.buildService(WDServiceWidget.class).create().get();

		accueil.onLowMemory();
		assertEquals(1, liberations[0]);
		assertFalse(shadowOf(service).isStoppedBySelf());

		AndroidAppRuntime.instance.releaseAll();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void encodingReachesTheTextConversionsAndTheDataEngine() throws Exception {
		AndroidAppRuntime.instance.setEncoding("UTF-16LE");
		assertArrayEquals("École".getBytes(StandardCharsets.UTF_16LE), TextConverter.stringToBytes("École"));
		assertEquals(CodePages.codePageForName("UTF-16LE"), HfEngine.alphabet());

		// the engine orders text in the alphabet's collation: É beside E, so before Z
		for (String nom : new String[] {"Zèbre", "École"}) {
			ListsTest.repondre(nom);
			accueil.onOptionsItemSelected(new RoboMenuItem(1));
			shadowOf(Looper.getMainLooper()).idle();
		}
		DatasourceConfig listes = WDHF_Manager.a("liste");
		assertEquals("École", listes.readValue(listes.browse("nom")[0], "nom").getString());
	}

	@Test
	public void listWindowRecreatedAfterTheProcessEndsTakesItsListFromItsSavedState() {
		ListsTest.repondre("Courses");
		accueil.onOptionsItemSelected(new RoboMenuItem(1));
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(accueil).getNextStartedActivity();
		demarrage.pause();
		ActivityController<GWDFFEN_Liste.WDActiviteFenetre> fenetre = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, intent).setup();
		ListsTest.repondre("Pain");
		fenetre.get().onOptionsItemSelected(new RoboMenuItem(1));
		shadowOf(Looper.getMainLooper()).idle();
		Bundle etat = new Bundle();
		fenetre.saveInstanceState(etat).stop();

		// Android ends the process, starts the application again and recreates the list's activity from its saved state
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
		RuntimeEnvironment.getApplication().onCreate();
		Activity recreee = Robolectric.buildActivity(GWDFFEN_Liste.WDActiviteFenetre.class, intent).setup(etat).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(fenetre.get(), recreee);
		assertEquals(1, ListsTest.looper(recreee).getAdapter().getCount());
		assertNotNull(AppStartTest.texte(recreee, "Pain"));
	}

	@Test
	public void permissionAnswerGoesFromTheActivityToTheRuntime() {
		accueil.onRequestPermissionsResult(1, new String[] { Manifest.permission.CAMERA }, new int[] { PackageManager.PERMISSION_GRANTED });
		List<Intent> diffusees = shadowOf(accueil.getApplication()).getBroadcastIntents();
		Intent reponse = diffusees.get(diffusees.size() - 1);
		assertEquals(AndroidAppRuntime.stringTable[67], reponse.getAction());
		// the answer's keys are hidden strings (blank here): the grant results, put last, are all it keeps
		assertArrayEquals(new int[] { PackageManager.PERMISSION_GRANTED }, reponse.getIntArrayExtra(AndroidAppRuntime.stringTable[64]));
	}

	@Test
	public void identityJoinsTheFourSettingsWithDots() {
		// the settings' keys are hidden strings (blank here): with none set, the four parts are empty
		assertEquals("...", AppIdentity.buildIdentity());
	}

	@Test
	public void messageLookupEvaluatesAPathOnADocument() throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
				"<liste nom=\"Courses\"><tache>lait</tache><tache>pain</tache></liste>".getBytes(StandardCharsets.UTF_8)));
		MessageLookup lookup = new MessageLookup();
		lookup.document = document;
		assertEquals("Courses", lookup.evaluate(0, "/liste/@nom"));
		assertEquals("<tache>pain</tache>", lookup.evaluate(2, "/liste/tache[2]"));

		lookup.node = document.getDocumentElement().getLastChild();
		assertEquals("pain", lookup.evaluate(1, "."));
	}
}
