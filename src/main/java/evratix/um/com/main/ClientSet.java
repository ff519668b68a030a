/*
 * Lets the user edit the server address and the phone number stored in the shared Settings
 * singleton. The address is entered as four IP parts and a port. onCreate fills the fields from
 * Settings, and a tap on save writes them back, calls save, shows a toast and closes the activity.
 */
package evratix.um.com.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import evratix.um.com.Settings;
import evratix.um.ssp.fs.R;

/**
 * 设置：服务器地址（四段IP和端口）和本机号码
 */
public class ClientSet extends Activity implements View.OnClickListener {
	private EditText[] txtIP = new EditText[4];
	private EditText txtPort;
	private EditText txtDh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.client_set);
		txtIP[0] = (EditText) findViewById(R.id.txtIP1);
		txtIP[1] = (EditText) findViewById(R.id.txtIP2);
		txtIP[2] = (EditText) findViewById(R.id.txtIP3);
		txtIP[3] = (EditText) findViewById(R.id.txtIP4);
		txtPort = (EditText) findViewById(R.id.txtPort);
		txtDh = (EditText) findViewById(R.id.txtDh);
		findViewById(R.id.btnSave).setOnClickListener(this);

		Settings settings = Settings.getInstance();
		// split takes a regex, so the dot is escaped; fewer than four parts leave the later boxes
		// empty, and extra parts are never shown.
		String[] ips = settings.ServerIP.split("\\.");
		for (int i = 0; i < txtIP.length && i < ips.length; i++) {
			txtIP[i].setText(ips[i]);
		}
		txtPort.setText(String.valueOf(settings.ServerPort));
		txtDh.setText(settings.TelNum);
	}

	@Override
	public void onClick(View v) {
		Settings settings = Settings.getInstance();
		// An empty or non-numeric port makes parseInt throw here, before any setting has changed.
		settings.ServerPort = Integer.parseInt(txtPort.getText().toString());
		settings.ServerIP = txtIP[0].getText() + "." + txtIP[1].getText() + "."
				+ txtIP[2].getText() + "." + txtIP[3].getText();
		settings.TelNum = txtDh.getText().toString().trim();
		settings.save();
		Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
		finish();
	}
}
