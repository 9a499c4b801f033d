/*
 * Shows a print preview of a prescription and exports it as a PDF for printing. onCreate wires the
 * views and listeners and reads the page mode and its saved top margin from the private printPref
 * preferences. populateFields then fills the labels from the launching intent and the picture from
 * the static printBitmap. When the done button is clicked, onClick stores the margin under the key
 * for the current page mode, turns printBitmap into a PNG-backed Image, builds the PDF and opens
 * its Uri in PrintDialogActivity.
 */
package com.belnezo.prescriptionmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belnezo.android.utils.NumericKeyboard;
import com.belnezo.android.utils.PdfExporter;
import com.belnezo.android.utils.PrintDialogActivity;
import com.lowagie.text.Image;

import java.io.ByteArrayOutputStream;

public class Print_Preview_Activity extends Activity implements View.OnClickListener {
	Button backButton;
	Button helpButton;
	Button doneButton;
	TextView nameText, dateText, ageText, sexText, noteText;
	ImageView previewImage;
	EditText marginEdit;
	Intent incomingIntent;
	/**
	 * printBitmap is static, so it is set from outside this activity and outlives any one
	 * instance. populateFields and the done button both show message 3 when it is null.
	 */
	public static Bitmap printBitmap;
	Spinner pageSizeSpinner;
	NumericKeyboard numericKeyboard;
	String textBeforeEdit;
	/**
	 * The top margin in lines that is passed to PdfExporter. A value of 0 is shown as an empty
	 * field, and an empty field is saved as 0.
	 */
	int marginLines;
	boolean lastCharIsDigit;
	/**
	 * The page mode read from the "pos" preference. A value of 0 selects the posZerolines margin
	 * key, and any other value selects posOnelines.
	 */
	int pageMode = 0;
	SharedPreferences prefs;
	Dialog helpDialog;
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Low-profile mode dims the system bars while the preview is showing.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		setContentView(R.layout.print_preview);
		
		nameText = (TextView) findViewById(R.id.txt_prnt_name);
		dateText = (TextView) findViewById(R.id.txt_prnt_date);
		sexText = (TextView) findViewById(R.id.txt_prnt_sex);
		ageText = (TextView) findViewById(R.id.txt_prnt_age);
		noteText = (TextView) findViewById(R.id.txt_prnt_note);
		backButton = (Button) findViewById(R.id.prnt_backButton);
		helpButton = (Button) findViewById(R.id.prnt_helpButton);
		backButton.setOnClickListener(new PrintPreviewCloseListener(this));
		helpButton.setOnClickListener(new PrintPreviewActionListener(this));
		pageSizeSpinner = (Spinner) findViewById(R.id.sppnr_pageSize);		
		ArrayAdapter<CharSequence> pageSizeAdapter = ArrayAdapter.createFromResource(this, R.array.spinner_array_environtment, R.layout.spinner_raw);
		pageSizeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		pageSizeSpinner.setAdapter(pageSizeAdapter);
		pageSizeSpinner.setSelection(0);
		pageSizeSpinner.setOnItemSelectedListener(new PrintPreviewItemSelectListener(this));
		previewImage = (ImageView) findViewById(R.id.imag_prnt_pris);		
		marginEdit = (EditText) findViewById(R.id.edt_prnt_margin_topLines);
		// TYPE_NULL stops the system soft keyboard from opening for the margin field. Its touch
		// and text handling go to the two listeners attached next.
		marginEdit.setInputType(InputType.TYPE_NULL);
		marginEdit.setOnTouchListener(new PrintPreviewTouchListener(this));
		marginEdit.addTextChangedListener(new PrintPreviewTextWatcher(this));
		doneButton = (Button) findViewById(R.id.btn_done_print);
		// Only doneButton is routed to this activity's onClick, because the back and help buttons
		// got their own listeners above.
		doneButton.setOnClickListener(this);
		doneButton.requestFocus();
		incomingIntent = getIntent();
		prefs = getSharedPreferences("printPref", (Context.MODE_PRIVATE));
		// For example, if pos is 1 and posOnelines holds 4, marginLines becomes 4 and the field
		// later shows "4".
		pageMode = prefs.getInt("pos", 0);
		if (pageMode == 0){
			marginLines = prefs.getInt("posZerolines", 0);
		} else {
			marginLines = prefs.getInt("posOnelines", 0);
		}
		// This call must come last, because populateFields reads both incomingIntent and
		// marginLines.
		populateFields();
	}	
	
	private void populateFields() {
		try {
			if(incomingIntent != null) {
				nameText.append(incomingIntent.getStringExtra("name"));
				// If the date extra is missing or shorter than ten characters, this line throws.
				// The catch below then shows message 3, and the remaining fields stay unfilled.
				dateText.append(incomingIntent.getStringExtra("date").substring(0, 10));
				sexText.append(incomingIntent.getStringExtra("sex"));
				ageText.append(incomingIntent.getStringExtra("age"));
				noteText.append(incomingIntent.getStringExtra("number")); 		
				// setBitmap
				if(printBitmap != null) {
					previewImage.setImageBitmap(printBitmap);
				} else {
					showMessage(3);
				}
				if(marginLines == 0){
					marginEdit.setText("");
				} else {
					marginEdit.setText(marginLines +"");
				}				
			}
		} catch (Exception e) {
			showMessage(3);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Code 1 reports the 15-line limit and code 3 a general failure. Any other code asks for a
	 * valid number under 15.
	 */
	final void showMessage(int code) {
		switch (code) {
		case 1:
			Toast.makeText(FingerPaint.appContext,"Maximum line no. is 15", Toast.LENGTH_LONG).show();
			break;
		case 3:
			Toast.makeText(FingerPaint.appContext,"Something unexpected happen. Please try Agine.", Toast.LENGTH_LONG).show();
			break;
		default:
			Toast.makeText(FingerPaint.appContext,"Enter a valid number under 15.", Toast.LENGTH_LONG).show();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if(v == doneButton) {
			if(numericKeyboard != null) {
				numericKeyboard.hide();
			} 
			
			// An empty or whitespace-only field counts as a margin of 0. Anything else is parsed
			// as an integer.
			if (!marginEdit.getText().toString().trim().equals("")){
				marginLines = Integer.parseInt(marginEdit.getText().toString());
			} else {
				marginLines = 0;
			}
			
			SharedPreferences.Editor editor = prefs.edit();
			if (pageMode == 0){
				editor.putInt("posZerolines", marginLines);
			} else {
				editor.putInt("posOnelines", marginLines);
			}
			// commit writes the margin synchronously before the PDF is built, so the value
			// persists even if the export below returns early or fails.
			editor.commit();
			
			// No prescription image, as after the process was recreated: nothing to print.
			if (printBitmap == null) {
				showMessage(3);
				return;
			}
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			printBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream);
			byte[] byteArray = stream.toByteArray();
			
			// If the PNG bytes cannot be read, the stack trace is printed and image stays null,
			// which is still handed to the exporter.
			Image image = null;
			try {
				image = Image.getInstance(byteArray);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The exported values are the full text of each view: whatever the layout put there,
			// plus the appended intent extra.
			PdfExporter pExporter = new PdfExporter(
					   nameText.getText().toString(), 
					   ageText.getText().toString(), 
					   dateText.getText().toString(),
					   sexText.getText().toString(),
					   noteText.getText().toString(),
					   image,
					   marginLines);
					    
			// createPdf receives the fixed name MYPDF, the external storage root and the page
			// mode. It returns the Uri that the next intent opens.
			Uri pdfUri = pExporter.createPdf(
			        "MYPDF", 
			        Environment.getExternalStorageDirectory().getAbsolutePath(),
			        pageMode
			    );
			Intent openPdf = new Intent(this, PrintDialogActivity.class);
			openPdf.setDataAndType(pdfUri, "application/pdf");
			openPdf.putExtra("title", "Prescription Print");
			startActivity(openPdf);

		} else if(v == helpButton) {
			showHelpDialog();
		} else if(v == backButton) {
			finish();
		}
	}
	
	/**
	 * Builds a cancelable dialog with an Ok button and a More Help button, each handled by its own
	 * listener class.
	 */
	final void showHelpDialog() {
		helpDialog = new Dialog(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Printer Help");
		builder.setMessage(	"For Printing, set \n" +
						" 1) Margin Top- set space for your letter head, up to a maximum of 15 lines at the top.\n" +
						" 2) Select paper size – select the size of the paper you want to print.\n\n" +
						" See More Help to know how to add a printer or how to take a print."
		);
		builder.setPositiveButton("Ok", new PrintPreviewDismissListener(this));
		builder.setNegativeButton("More Help", new PrintPreviewHelpListener(this));
		helpDialog = builder.create();
		helpDialog.setCancelable(true);
		helpDialog.show();
	}
}
