package fr.pcsoft.wdjava.core.erreur.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import app.calendar.labels.StringUtils;
import app.crash.report.DetailItem;
import app.crash.report.FileEntry;
import app.crash.report.HeaderItem;
import app.crash.report.ReportAdapter;
import app.crash.report.ReportItem;
import app.crash.report.ReportItemClickListener;
import app.dialog.ErrorReportSpan;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The error report screen, opened from the error dialog (ErrorReportSpan): the report's sections,
 * each a header followed by its rows (ReportAdapter), then the attached file, which a tap opens
 * (ReportItemClickListener). The title is the report's subject. A report whose JSON cannot be read
 * is shown as its text.
 */
public class WDErrorReportActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		ArrayList<ReportItem> items = new ArrayList<>();
		try {
			JSONObject report = new JSONObject(String.valueOf(intent.getStringExtra(ErrorReportSpan.intentKeys[5])));
			for (Iterator<String> sections = report.keys(); sections.hasNext();) {
				String section = sections.next();
				items.add(new HeaderItem(section));
				JSONObject rows = report.getJSONObject(section);
				for (Iterator<String> keys = rows.keys(); keys.hasNext();) {
					String key = keys.next();
					items.add(new DetailItem(key, rows.getString(key)));
				}
			}
		} catch (JSONException e) {
			items.clear();
			items.add(new DetailItem("", intent.getStringExtra(ErrorReportSpan.intentKeys[2])));
		}
		String attachment = intent.getStringExtra(ErrorReportSpan.intentKeys[0]);
		if (!StringUtils.isEmpty(attachment)) {
			items.add(new FileEntry(attachment));
		}
		setTitle(intent.getStringExtra(ErrorReportSpan.intentKeys[1]));
		ListView list = new ListView(this);
		ReportAdapter adapter = new ReportAdapter(this, items);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new ReportItemClickListener(this, adapter));
		setContentView(list);
	}
}
