package fr.pcsoft.wdjava.net.oauth2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.oauth2.AuthorizationTask;
import app.oauth2.OAuthClickListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The screen shown while an OAuth2 authorization runs. It starts the AuthorizationTask on the
 * parameters of its intent; when the server's answer comes back to it (the answer's address opens
 * it again), it leaves the answer in the file the task waits for; its button cancels the
 * authorization. The task ends it with the token or the error as its result.
 */
public class WDOAuth2Manager$OAuthActivity extends Activity {

	/** Intent extras: the authorization's parameters, and whether an error's detail is returned. */
	public static final String EXTRA_PARAMETRES = "parametres";
	public static final String EXTRA_DETAIL = "detail";

	private AuthorizationTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button annuler = new Button(this);
		annuler.setText(android.R.string.cancel);
		annuler.setOnClickListener(new OAuthClickListener(this));
		setContentView(annuler);
		task = new AuthorizationTask(this, getIntent().getBooleanExtra(EXTRA_DETAIL, false));
		WDOAuth2Manager$OAuth2Parameters parametres = getIntent().getParcelableExtra(EXTRA_PARAMETRES);
		task.execute((Object[]) new WDOAuth2Manager$OAuth2Parameters[] { parametres });
	}

	/** The server's answer, an address holding the authorization: written whole where the task waits for it. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getData() == null) {
			return;
		}
		File reponse = new File(AuthorizationTask.encodedStrings[5]);
		File ecriture = new File(reponse.getPath() + ".tmp");
		try {
			Files.write(ecriture.toPath(), intent.getDataString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		ecriture.renameTo(reponse);
	}

	/** The cancel button: stops the authorization; the task then ends the screen without a token. */
	public static void a(WDOAuth2Manager$OAuthActivity activity) {
		activity.task.cancel(true);
	}
}
