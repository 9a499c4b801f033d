/*
 * Runs the prescription screen. A patient is found or entered by reference number, name, age,
 * place and gender, and handwritten prescription and note pages are loaded, drawn and saved per
 * patient and per date. Most state is static: the selected patient, phone and dates, the shared
 * paint and Canvas, both page views and the undo lists. This lets separate listener classes and
 * the static restore methods reach it without an instance. onCreate inflates the layout, binds
 * views and attaches listeners; loading a patient fills the form, then loadDates builds the date
 * strip and paints the stored bitmap for the chosen date, and saveCanvas and savePatient write
 * back through the DAO classes.
 */
package com.belnezo.prescriptionmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SimpleCursorAdapter;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belnezo.android.photodb.CanvasDao;
import com.belnezo.android.photodb.NoteDao;
import com.belnezo.android.photodb.PersonDao;
import com.belnezo.android.photodb.PhoneDao;
import com.belnezo.android.model.NoteRecord;
import com.belnezo.android.model.PersonRecord;
import com.belnezo.android.model.PhoneRecord;
import com.belnezo.android.utils.DateUtils;
import com.belnezo.android.utils.NotePopup;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own focus and touch listener; both callbacks only force the soft keyboard hidden
 * through setSoftInputAdjust, and onCreate registers it for touches on canvasLayout. The static
 * methods that take a FingerPaint forward to private methods, so listener objects given this
 * instance can call them.
 */
public class FingerPaint extends GraphicsActivity implements View.OnFocusChangeListener, View.OnTouchListener {

	
	/**
	 * Width saved by rememberStrokeWidth when the eraser is picked and handed back through
	 * getSavedStrokeWidth to selectPen. The int cast drops fractions, e.g. 2.5f is kept as 2. It
	 * stays 0 until selectEraser first runs.
	 */
	static int savedStrokeWidth;
	/**
	 * Color that selectPen and selectEraser copy into strokePaint after setPenStyle writes it;
	 * onCreate sets it to black.
	 */
	static int penColor;
	
	public static float strokeStartX;
	public static float strokeStartY;
	public static float strokeEndX;
	public static float strokeEndY;

	/**
	 * When true, onBackPressed only dismisses keyboardPopup and never closes a drawer or asks to
	 * exit.
	 */
	public static boolean drawingMode;
	/**
	 * Set by populatePersonList: true when the person list has two or more rows, which with its
	 * leading "Add New Patient" row means at least one person was found.
	 */
	public static boolean patientLimitReached;
	/**
	 * loadDates sets this to true when exactly three stored dates come back for the patient; the
	 * shown methods never set it back to false.
	 */
	public static boolean maxDatesReached;
	public static boolean dirtyFlag;
	/**
	 * Chooses which page clearCanvas and saveCanvas work on, with its undo lists and store: the
	 * note page when true, the prescription when false.
	 */
	public static boolean noteMode;
	/**
	 * Cleared by loadDates when a new prescription view is built and set by
	 * restorePrescriptionCanvas.
	 */
	public static boolean prescriptionLoaded;
	/**
	 * Cleared by loadNoteDates and set by restoreNoteCanvas, the note counterpart of
	 * prescriptionLoaded.
	 */
	public static boolean noteCanvasLoaded;
	public static boolean drawerButtonShown;
	
	/**
	 * The phone record id: loadPatient parses it from the person-list map, and savePatient passes
	 * it to setPhone and findPerson.
	 */
	public static int selectedPhoneId;
	/**
	 * The person record id: it comes from PersonRecord.getId() or from lastId() after
	 * insertPerson. It keys the stored dates and canvases.
	 */
	public static int selectedPatientId;
	/**
	 * Full date string taken from dateList by loadDates; together with selectedPatientId it keys
	 * CanvasDao.loadCanvas for the page on show.
	 */
	public static String selectedPrescriptionDate;
	/**
	 * Note date chosen by loadNoteDates at selectedDateIndex; it keys NoteDao loads and is written
	 * into the NoteRecord that saveCanvas stores.
	 */
	public static String selectedNoteDate;
	public static int lastIndex;
	/**
	 * Created by initKeyboard, which onContentChanged calls, from the root layout's size at that
	 * moment.
	 */
	static NotePopup keyboardPopup;
	
	
	/**
	 * editPatient sets this true in both of its cases. savePatient reads it with isNewPatient to
	 * choose between inserting a patient with a new phone and adding a patient to a stored phone,
	 * and clears it after the insert.
	 */
	public static boolean isNewPhone;
	/**
	 * True only when editPatient finds no stored phone id for the typed number; savePatient then
	 * inserts both a phone row and a person row.
	 */
	public static boolean isNewPatient;
	public static boolean editingPatient;
	public static boolean showPrescHint;
	public static boolean showNoteHint;
	public static boolean showNameHint;
	public static boolean showPhoneHint;
	public static boolean showAgeHint;
	public static boolean showRemarkHint;
	public static boolean showSearchHint;
	/**
	 * Reset to false by clearCanvas when it asks for confirmation, and by resetForm.
	 */
	public static boolean clearPending;
	/**
	 * When true, savePatient updates the selected person and phone instead of inserting. It
	 * becomes true after a successful insert and false in editPatient and resetForm.
	 */
	public static boolean editingExisting;
	public static boolean penResizeVisible;
	
	
	
	/**
	 * Static so restorePrescriptionCanvas can load from it. loadDates replaces it with a fresh
	 * CanvasDao on every call, so loadDates has to run before any restore.
	 */
	static CanvasDao prescriptionStore = null;
	/**
	 * Created by loadNoteDates and read by restoreNoteCanvas, which therefore needs loadNoteDates
	 * to have run.
	 */
	static NoteDao noteStore = null;	
	
	static EditText phoneField;
	static int counter;
	/**
	 * Paint shared by the drawing code: initPaint sets it up, then selectPen, selectEraser and
	 * showStrokeView change its color and width.
	 */
	static Paint strokePaint;
	static EditText focusTarget;
	/**
	 * Rebuilt around a view's canvasBitmap whenever a stored page is drawn. clearCanvas and
	 * loadNoteDates wipe whichever bitmap it wraps last, so the matching page must have gone
	 * through it before.
	 */
	static Canvas drawCanvas;
	static ImageView addsImage;
	/**
	 * Banner text shared by showMessage, showWelcomeMessage and clearMessage.
	 */
	static TextView messageText;
	/**
	 * Shared by both page kinds: loadDates and loadNoteDates each replace it, so it holds the list
	 * built last.
	 */
	public static List<String> dateList;

	/**
	 * Form fields are bound in onCreate, not in bindViews; they are static because
	 * hasRequiredFields, advanceFocus and isFieldNavigable are static.
	 */
	static EditText nameField;
	static EditText placeField;
	static EditText ageField;
	static EditText searchNameField;
	static EditText searchNoteField;
	static RadioGroup genderGroup;
	static RadioGroup searchGenderGroup;

	public static Context appContext;
	static Activity activityInstance;

	static Bitmap roundBrushBitmap;

	/**
	 * Pen width last chosen; setPenStyle and showStrokeView write it before it is copied into
	 * strokePaint.
	 */
	static int strokeWidthValue;
	/**
	 * Views for the two pages, static so the restore methods can redraw them. The bitmap they draw
	 * on is reached through each view class's canvasBitmap rather than through the instance.
	 */
	static PrintableFingerPaintView prescriptionCanvas;
	static FingerPaintView noteCanvas;
	static int pendingSaves = 0;
	static int tapCount = 0;

	public static boolean promptEnabled = true;
	/**
	 * loadDates opens the prescription help bubble only while this stays true and the "presc"
	 * preference is false.
	 */
	public static boolean showHelpOnLoad = true;
	/**
	 * showPhoneHelp shows nothing while this is false.
	 */
	public static boolean vertHintsEnabled = true;

	/**
	 * 0 after selectPen and 1 after selectEraser.
	 */
	static int toolMode = 0;
	/**
	 * Defaults match what selectPen sets: width 2 and black.
	 */
	static int strokeSize = 2;
	static int strokeColor = Color.BLACK;
	/**
	 * Undo and redo stacks per page kind. saveCanvas and clearCanvas(false) empty the pair for the
	 * current mode, so history starts over after a save or a clear.
	 */
	public static ArrayList<DrawnPath> prescriptionUndo = new ArrayList<DrawnPath>();
	public static ArrayList<DrawnPath> prescriptionRedo = new ArrayList<DrawnPath>();
	public static ArrayList<DrawnPath> noteUndo = new ArrayList<DrawnPath>();
	public static ArrayList<DrawnPath> noteRedo = new ArrayList<DrawnPath>();

	/**
	 * Each help method overwrites helpDialog with a new Dialog, so only the newest one stays
	 * referenced.
	 */
	Dialog helpDialog, alertDialog;
	/**
	 * loadNoteDates picks the note date at selectedDateIndex, so the index must be below the note
	 * list size, which always counts today's entry. dateTotal then stores that size.
	 */
	int selectedDateIndex, dateTotal;
	/**
	 * SharedPreferences file "Prescription"; its boolean keys back the help checkboxes and the
	 * show*Hint flags.
	 */
	SharedPreferences prefs;
	static int messageState = 0;

	Button picturesButton;
	Button openNoteButton;
	Button clearButton;
	public static String lastPatientName = "";
	RelativeLayout canvasParentLayout;
	RelativeLayout canvasLayout;
	FrameLayout canvasFrame;

	LinearLayout leftDrawerParent;
	RelativeLayout scrollLayoutParent;
	RelativeLayout keyboardLayout;
    String previousName;
	Button printButton;
	ListView filterList;
	Button openDrawerButton, leftDrawerCloseButton;
	Button closeNoteButton, sizeButton;
	/**
	 * Spinner index that applySearchFilter maps to an age range string; 0 and any value above 6
	 * map to a single space.
	 */
	int ageRangeIndex;
	PersonDao patientRepository = null;
	PhoneDao phoneRepository = null;
	
	DateUtils dateFormatter;
	Button addNewDateButton;
	Button prescriptionHelpButton;
	public int dateCount;
	Button noteHelpButton;
	Button searchHelpButton;
	Button phoneHelpButton;
	Button nameHelpButton;
	Button descriptionHelpButton;
	Button eraseButton;
	Button resetAdvancedButton;

	HorizontalScrollView dateScrollView;
	LinearLayout dateContainer;

	Button redoButton, undoButton,noteNavUpButton,noteNavDownButton;
	Button saveButton;
	Button refreshButton;
	Button editAllButton;
	String textBeforeChange = "";
	/**
	 * Strings passed to PersonDao.searchPersons. Gender is "M", "F" or "C"; the age range is
	 * written as "low AND high" or a single space.
	 */
	String genderFilter,ageRangeFilter;
	ListView personList;
	/**
	 * Raw lists filled by populatePersonList; displayNames runs one ahead of phoneEntries because
	 * of its leading "Add New Patient" row.
	 */
	List phoneEntries, displayNames;
	Spinner ageRangeSpinner;
	RelativeLayout mainLayoutRoot;
	SlidingDrawer patientDrawer,noteDrawer;
	ImageButton searchPhoneButton;
	MultiDirectionSlidingDrawer multiDrawer;
	ColorSwatchView strokeView;
	TextView addsInfoText;
	/**
	 * populatePersonList replaces this text when patientLimitReached becomes true.
	 */
	String patientLimitMessage = "You cant add no more phone numbers.";
	/**
	 * Preview color that showStrokeView hands to ColorSwatchView.
	 */
	int defaultPenColor = Color.parseColor("#000000");

	/**
	 * Shows the horizontal help bubble tied to the "note" preference key; its checkbox starts from
	 * that stored value. The x and y values shift the dialog from its default window placement.
	 * NotePrefCancelListener receives the checkbox, so its state is available when the bubble is
	 * cancelled by Back or an outside touch.
	 */
	final void showWriteHint() {
		helpDialog = new Dialog(FingerPaint.this, R.style.ThemeWithCorners);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialoge_horizondall);
		CheckBox prefCheckBox = (CheckBox) helpDialog.findViewById(R.id.chk_show_agian);
		boolean showAgain1 = prefs.getBoolean("note", false);
		prefCheckBox.setChecked(showAgain1);
		TextView textView = (TextView) helpDialog.findViewById(R.id.txt_dialoge_text);
		textView.setText("Click here to write patient prescription.");
		WindowManager.LayoutParams localLayoutParams = helpDialog.getWindow().getAttributes();
		localLayoutParams.x = 250;
		localLayoutParams.y = -140;
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.getWindow().setAttributes(localLayoutParams);
		helpDialog.setOnCancelListener(new NotePrefCancelListener(this, prefCheckBox));
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.show();

	}

	final void showPhoneHelp() {
		// Without vertHintsEnabled the method returns without showing anything.
		if (vertHintsEnabled) {
			helpDialog = new Dialog(FingerPaint.this, R.style.ThemeWithCornersVertical);
			helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			helpDialog.setContentView(R.layout.helpdialoge_vertical);
			LinearLayout localLayout = (LinearLayout) helpDialog.findViewById(R.id.llDialog);
			CheckBox prefCheckBox = (CheckBox) helpDialog.findViewById(R.id.chk_show_agian);
			TextView textView = (TextView) helpDialog.findViewById(R.id.txt_dialoge_text);
			// The checkbox reads the "number" key, while loadPreferences and onResume fill
			// showPhoneHint from "phone".
			boolean showAgain1 = prefs.getBoolean("number", false);
			prefCheckBox.setChecked(showAgain1);
			textView.setText("Touch to search/add patient Reference No.");
			WindowManager.LayoutParams localLayoutParams = helpDialog.getWindow().getAttributes();
			localLayoutParams.x = -15;
			localLayoutParams.y = -410;
			helpDialog.setCanceledOnTouchOutside(true);
			helpDialog.getWindow().setAttributes(localLayoutParams);
			// A tap on the dialog body goes to CancelEditClickListener, in addition to the cancel
			// listener below.
			localLayout.setOnClickListener(new CancelEditClickListener(this));
			helpDialog.setOnCancelListener(new NumberPrefCancelListener(this, prefCheckBox));
			helpDialog.setCanceledOnTouchOutside(true);
			helpDialog.show();
		}
	}

	/**
	 * Vertical help bubble for the name field, on the "name" key, handled on cancel by
	 * NamePrefCancelListener.
	 */
	final void showNameHelp() {
		helpDialog = new Dialog(FingerPaint.this, R.style.ThemeWithCornersVertical);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialoge_vertical);
		CheckBox prefCheckBox = (CheckBox) helpDialog.findViewById(R.id.chk_show_agian);
		TextView textView = (TextView) helpDialog.findViewById(R.id.txt_dialoge_text);
		boolean showAgain1 = prefs.getBoolean("name", false);
		prefCheckBox.setChecked(showAgain1);
		textView.setText("Touch to add/edit patient Name");
		WindowManager.LayoutParams localLayoutParams = helpDialog.getWindow().getAttributes();
		localLayoutParams.x = 70;
		localLayoutParams.y = -355;
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.getWindow().setAttributes(localLayoutParams);
		helpDialog.setOnCancelListener(new NamePrefCancelListener(this, prefCheckBox));
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.show();
	}

	/**
	 * Same bubble for the place field on the "remark" key, with RemarkPrefCancelListener.
	 */
	final void showRemarkHelp() {
		helpDialog = new Dialog(FingerPaint.this, R.style.ThemeWithCornersVertical);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialoge_vertical);
		CheckBox prefCheckBox = (CheckBox) helpDialog.findViewById(R.id.chk_show_agian);
		TextView textView = (TextView) helpDialog.findViewById(R.id.txt_dialoge_text);
		boolean showAgain1 = prefs.getBoolean("remark", false);
		prefCheckBox.setChecked(showAgain1);
		textView.setText("Touch to add/edit Notes");
		WindowManager.LayoutParams localLayoutParams = helpDialog.getWindow().getAttributes();
		localLayoutParams.x = 70;
		localLayoutParams.y = -310;
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.getWindow().setAttributes(localLayoutParams);
		helpDialog.setOnCancelListener(new RemarkPrefCancelListener(this, prefCheckBox));
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.show();
	}

	/**
	 * Same bubble for the search fields on the "search" key, with SearchPrefCancelListener.
	 */
	final void showSearchHelp() {
		helpDialog = new Dialog(FingerPaint.this, R.style.ThemeWithCornersVertical);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(R.layout.helpdialoge_vertical);
		CheckBox prefCheckBox = (CheckBox) helpDialog.findViewById(R.id.chk_show_agian);
		boolean showAgain1 = prefs.getBoolean("search", false);
		prefCheckBox.setChecked(showAgain1);
		TextView textView = (TextView) helpDialog.findViewById(R.id.txt_dialoge_text);
		textView.setText("Search patients using their Name and Note.");
		WindowManager.LayoutParams localLayoutParams = helpDialog.getWindow().getAttributes();
		localLayoutParams.x = 260;
		localLayoutParams.y = -410;
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.getWindow().setAttributes(localLayoutParams);
		helpDialog.setOnCancelListener(new SearchPrefCancelListener(this, prefCheckBox));
		helpDialog.setCanceledOnTouchOutside(true);
		helpDialog.show();
	}

	/**
	 * Sets up the shared paint as an anti-aliased, dithered black stroke with round joins and caps
	 * at width 2, the same as the static strokeSize and strokeColor defaults. onCreate calls it
	 * before any pen or eraser choice.
	 */
	private void initPaint() {
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(2.0f);
	}
	
	private void loadPreferences() {
		// Each flag defaults to false when its key is absent.
		prefs = getSharedPreferences("Prescription", Context.MODE_PRIVATE);
		showPrescHint = prefs.getBoolean("presc", false);
		showNoteHint = prefs.getBoolean("note", false);
		showAgeHint = prefs.getBoolean("age", false);
		showNameHint = prefs.getBoolean("name", false);
		showPhoneHint = prefs.getBoolean("phone", false);
		showRemarkHint = prefs.getBoolean("remark", false);
		showSearchHint = prefs.getBoolean("search", false);
	}
	
	/**
	 * Looks up controls and starts them disabled until a patient's dates load. It calls
	 * printButton.setEnabled, so onCreate has to find printButton before calling it.
	 */
	private void bindViews() {
		searchPhoneButton = (ImageButton)findViewById(R.id.searchPhone);
		searchPhoneButton.setEnabled(false);
		eraseButton = (Button) findViewById(R.id.btn_erase_b);
		resetAdvancedButton = (Button) findViewById(R.id.reset_Advnz);
		clearButton = (Button) findViewById(R.id.btn_clear);
		saveButton = (Button) findViewById(R.id.btn_save_b);
		picturesButton = (Button) findViewById(R.id.btn_pictures);
		picturesButton.setEnabled(false);
		saveButton.setEnabled(false);
		printButton.setEnabled(false);
		sizeButton = (Button) findViewById(R.id.btn_size);
		addNewDateButton = (Button) findViewById(R.id.btn_addNew_With);
		addNewDateButton.setEnabled(false);

		undoButton = (Button) findViewById(R.id.btn_undo);
		redoButton = (Button) findViewById(R.id.btn_redo);

		editAllButton = (Button) findViewById(R.id.editAll);
		editAllButton.setEnabled(false);
		dateScrollView = (HorizontalScrollView) findViewById(R.id.scrool_layout);
		dateContainer = (LinearLayout) findViewById(R.id.addDates);
		personList = (ListView) findViewById(R.id.listPerson);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		patientDrawer = (SlidingDrawer)findViewById(R.id.slidingDrawer);

		filterList = (ListView) findViewById(R.id.filterlist);
	
		// Enter Search key_words
		searchNoteField = (EditText) findViewById(R.id.searchNote);
		// TYPE_NULL keeps the system soft keyboard from opening for these fields.
		searchNoteField.setInputType(InputType.TYPE_NULL);
		searchNameField = (EditText) findViewById(R.id.searchName);
		searchNameField.setInputType(InputType.TYPE_NULL);

		// Spinner for age_range
		ageRangeSpinner = (Spinner) findViewById(R.id.sppnr_ageRange);
		// Spinner adapter
		ArrayAdapter<CharSequence> spad = ArrayAdapter.createFromResource(this, R.array.spinner_array_agerage, R.layout.spinner_raw);
		spad.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		ageRangeSpinner.setAdapter(spad);
		ageRangeSpinner.setSelection(0);
		ageRangeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		searchGenderGroup = (RadioGroup) findViewById(R.id.search_gender_radio);
		// Listen gender on change from Radio_Group
		searchGenderGroup.setOnCheckedChangeListener(new RadioCheckChangeListener(this));
		focusTarget = (EditText) findViewById(R.id.edt_toFocus);
		LinearLayout nEdlayout = (LinearLayout) findViewById(R.id.nameandNote);
		// Each search field gets half the row width less 5 pixels, e.g. a 400-pixel row gives 195;
		// the width is read as the row is laid out when this runs.
		searchNameField.setWidth((nEdlayout.getWidth() / 2) - 5);
		searchNoteField.setWidth((nEdlayout.getWidth() / 2) - 5);
		noteDrawer = (SlidingDrawer)findViewById(R.id.slidingDrawer_Note);
		canvasFrame = (FrameLayout)findViewById(R.id.framelayout_canvas);
		scrollLayoutParent = (RelativeLayout)findViewById(R.id.scroll_layout_parent);
		openNoteButton = (Button)findViewById(R.id.btn_opennote);
		openNoteButton.setVisibility(View.INVISIBLE);
		canvasParentLayout = (RelativeLayout)findViewById(R.id.parent_with_canvas);
		canvasParentLayout.setBackgroundResource(R.drawable.sample);
		noteNavUpButton = (Button)findViewById(R.id.note_nav_up_);
		noteNavDownButton = (Button)findViewById(R.id.note_nav_down);
		closeNoteButton = (Button)findViewById(R.id.closenote);
		messageText = (TextView) findViewById(R.id.adds_message);
		addsImage=(ImageView)findViewById(R.id.adds_Image);
		addsInfoText=(TextView)findViewById(R.id.adds_information);
		addsInfoText.setVisibility(View.GONE);
		// Re-opens the same file loadPreferences opens.
		prefs = getSharedPreferences("Prescription",Context.MODE_PRIVATE);
		prescriptionHelpButton=(Button)findViewById(R.id.btn_pris_hlp);
		noteHelpButton=(Button)findViewById(R.id.btn_note_hlp);
		phoneHelpButton=(Button)findViewById(R.id.btn_no_hlp);
		nameHelpButton=(Button)findViewById(R.id.btn_name_hlp);
		descriptionHelpButton=(Button)findViewById(R.id.btn_desc_hlp);
		searchHelpButton=(Button)findViewById(R.id.btn_search_hlp);
	}

	/**
	 * Shows a cancelable dialog whose "Ok" goes to ConfirmActionDialogListener and "Cancel" to
	 * DismissDialogListener.
	 */
	final void showBuyPaidDialog() {
		alertDialog = new Dialog(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Buy Paid Version.");
		builder.setMessage("You can add only 10000 reference numbers to this free version. To expand, buy the paid version.");
		builder.setPositiveButton("Ok", new ConfirmActionDialogListener(this));
		builder.setNegativeButton("Cancel", new DismissDialogListener(this));
		alertDialog = builder.create();
		alertDialog.setCancelable(true);
		alertDialog.show();
	}

	/**
	 * Opens the site through ACTION_VIEW. startActivity throws when no activity can handle the
	 * intent, and the catch turns that into a short toast instead of a crash.
	 */
	final void openWebsite() {
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse("http://publisher.example/en/"));
		try {

			startActivity(myIntent);
		} catch (Exception e) {
			Toast.makeText(appContext, "Sorry, Browser not found. Please visit us on www.publisher.example", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Empties both search texts, unchecks the gender filter, moves the age spinner back to
	 * position 0 and resets keyboardPopup when one exists. searchNameField and searchGenderGroup
	 * must already be bound by bindViews.
	 */
	final void clearSearchFields() {
		if (searchNoteField != null) {
			searchNoteField.setText("");
		}
		if (searchNameField != null) {
			searchNameField.setText("");
		}

		searchNameField.requestFocus();
		searchGenderGroup.clearCheck();
		ageRangeSpinner.setSelection(0);
		if (keyboardPopup != null) {
			keyboardPopup.reset();
		}

	}

/**
 * Forwarders like this one let package listener classes call the private methods with the instance
 * they were given.
 */
static int populatePersonList(FingerPaint fingerPaint, Cursor cursor) {
	return fingerPaint.populatePersonList(cursor);
}

/**
 * Opens a person picked from personList. position indexes phoneEntries directly and displayNames
 * one further on, e.g. position 0 reads displayNames[1] and phoneEntries[0]. The map's value, the
 * id string stored by populatePersonList, is parsed and used both as selectedPhoneId and to look
 * up the person together with the name. The form is filled, then loadDates builds the date strip
 * and canvas.
 */
@SuppressLint("NewApi")
private void loadPatient(int position) {
	
	personList.setVisibility(View.INVISIBLE);
		String key = (String) displayNames.get(position + 1);
		PersonRecord selectedPerson = new PersonRecord();
		HashMap personMap = (HashMap) phoneEntries.get(position);
		int phoneId = Integer.parseInt((String) personMap.get(key));
		selectedPhoneId = phoneId;
		selectedPerson = patientRepository.findPerson(phoneId, key);
		selectedPatientId = selectedPerson.getId();
		fillFields(phoneRepository.numberById(phoneId), selectedPerson.getName(), selectedPerson.getPlace(), selectedPerson.getAge(), selectedPerson.getGender());
		loadDates(selectedPatientId);
		// The edit button is enabled only when phone or name holds a character other than a space;
		// replaceAll(" ", "") makes space-only text count as empty.
		if ((!phoneField.getText().toString().replaceAll(" ", "").equals("")) || (!nameField.getText().toString().replaceAll(" ", "").equals(""))) {
			editAllButton.setEnabled(true);
		}
	}


/**
 * Loads a person by row id, reading each field from the cursor by column name. An age of 0 leaves
 * the age field as it was, since fillFields skips it. The canvas area becomes visible even when no
 * row was found.
 */
@SuppressLint("NewApi")
private void loadPersonRecord(int position, long id) {

	selectedPatientId = (int)id;
	Cursor recordCursor = patientRepository.findCursorById(selectedPatientId);
	if ((recordCursor != null) && recordCursor.getCount() > 0) {


		fillFields(phoneRepository.numberById(recordCursor.getLong(recordCursor.getColumnIndex(PersonDao.phoneColumn))), recordCursor.getString(recordCursor.getColumnIndex(PersonDao.nameColumn)), recordCursor.getString(recordCursor.getColumnIndex(PersonDao.placeColumn)), recordCursor.getInt(recordCursor.getColumnIndex(PersonDao.ageColumn)), recordCursor.getString(recordCursor.getColumnIndex(PersonDao.genderColumn)));
		
		//load dateList
		loadDates(selectedPatientId);
		if ((!phoneField.getText().toString().replaceAll(" ", "").equals("")) || (!nameField.getText().toString().replaceAll(" ", "").equals(""))) {
			editAllButton.setEnabled(true);
		}
		// loadDates has just attached a new prescription view, so this branch adds one only if
		// canvasLayout is still empty.
		if(canvasLayout.getChildCount()==0){
			openDrawerButton.setVisibility(View.VISIBLE);
			canvasLayout.addView(prescriptionCanvas);
		}
		if (keyboardPopup != null) {
			keyboardPopup.dismiss();
		}
		if (personList != null) {
			personList.setVisibility(View.INVISIBLE);
		}
	}
	recordCursor.close();
	canvasParentLayout.setVisibility(View.VISIBLE);
}

/**
 * Asks before deleting a date. Only the OK button acts, handing the view, date text and person id
 * to DeleteItemDialogListener; cancel has no listener and just closes the dialog.
 */
final void confirmDeleteDate(final View removeView, final int personId, final String txtDate) {

	new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit").setMessage("Are you sure you want to delete this date?").setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, new DeleteItemDialogListener(this, removeView, txtDate, personId)).show();
}

static void loadDates(FingerPaint fingerPaint, int patientNumber) {
	fingerPaint.loadDates(patientNumber);
}

static void loadPersonRecord(FingerPaint fingerPaint, int position, long id) {
	fingerPaint.loadPersonRecord(position, id);
}

static void showMessage(FingerPaint fingerPaint, String message) {
	fingerPaint.showMessage(message);
}

/**
 * Checks male for "M" in any case and female for every other non-null value, e.g. "f" or "X"; null
 * leaves the group untouched.
 */
private void setGender(String gender) {

	if (gender != null) {
		if (gender.equalsIgnoreCase("M")) {
			genderGroup.check(R.id.gender_m);
		} else {
			genderGroup.check(R.id.gender_f);
		}
	}
}

/**
 * Each null value, and an age of 0, leaves its field as it was instead of clearing it, so text
 * from the previous patient stays when the new record lacks that value. lastPatientName follows
 * the name only when one is given.
 */
private void fillFields(String phone, String name, String place, int age, String gender) {

	if (phone != null) {
		phoneField.setText(phone);
	}
	if (name != null) {
		nameField.setText(name);
		lastPatientName = name;
	}
	if (place != null) {
		placeField.setText(place);
	}
	if (age != 0) {
		ageField.setText(String.valueOf(age));
	}
	if (gender != null) {
		setGender(gender);
	}
}

/**
 * Wipes the shared prescription bitmap to transparent, draws the stored bitmap at its top-left
 * corner and asks the view to redraw. The passed bitmap is recycled here, so the caller must not
 * draw it again. Returns true on every path.
 */
private boolean drawPrescriptionBitmap(Bitmap bitmap) {
	// draw bitmap on canvas
	drawCanvas = new Canvas(PrintableFingerPaintView.canvasBitmap);
	// CLEAR mode sets every pixel to transparent whatever color is passed.
	drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	drawCanvas.drawBitmap(bitmap, 0, 0, prescriptionCanvas.paint);
	// invalidate works on the UI thread and postInvalidate queues a redraw from any thread; both
	// mark the view for repaint.
	prescriptionCanvas.invalidate();
	prescriptionCanvas.postInvalidate();
	
	bitmap.recycle();
	System.gc();
	return true;
}
/**
 * Moves focus to the next form field while the required fields are incomplete: name to age, age to
 * place, place to phone, phone to name. It returns false without moving when the next field is
 * disabled, for the search fields, and once hasRequiredFields is true. Any other view returns
 * true, though focus stays put. For example, from ageField with the phone still empty, placeField
 * gets focus and the result is true.
 */
public static boolean advanceFocus(View sourceView){
	boolean advanceSuccessful;
	advanceSuccessful = false;
	if(!hasRequiredFields()){
		if(sourceView == nameField){
			ageField.requestFocus();
		}else if(sourceView == ageField){
			placeField.requestFocus();
		}else if(sourceView == placeField){
			if(!phoneField.isEnabled()){
				return advanceSuccessful;
			}
			phoneField.requestFocus();
		}else if(sourceView == phoneField){
			if(!nameField.isEnabled()){
				return advanceSuccessful;
			}
			nameField.requestFocus();
		}else if((sourceView == searchNameField) || (sourceView == searchNoteField)){
			return advanceSuccessful;
		}
		advanceSuccessful = true;
	}
	
	return advanceSuccessful;
}

static boolean drawPrescriptionBitmap(FingerPaint fingerPaint, Bitmap bitmap) {
	return fingerPaint.drawPrescriptionBitmap(bitmap);
}

static boolean isValidName(FingerPaint fingerPaint, CharSequence text) {
	return fingerPaint.isValidName(text);
}

/**
 * Character.isDigit also accepts digits from other scripts, and an empty sequence yields true
 * because the loop never runs.
 */
private boolean isDigitsOnly(CharSequence str) {

	final int len = str.length();
	for (int i = 0; i < len; i++) {
		if (!Character.isDigit(str.charAt(i))) {
			return false;
		}

	}
	return true;
}

/**
 * Builds two parallel lists for PersonListAdapter. phoneEntries holds one name-to-id map per person
 * row. displayNames holds a leading "Add New Patient" row, then the same names in the same order.
 */
private int populatePersonList(Cursor allPhoneCursor) {
	// Both lists are replaced on each call, so rows from an earlier lookup never linger.
	phoneEntries = new ArrayList();
	displayNames = new ArrayList();
	// Walks every phone row: column 0 is the id handed to findByPhone, and each person row found
	// gives its id from column 1 and its name from column 2. An empty cursor skips the loop.
	allPhoneCursor.moveToFirst();
	for (int i = 0; i < allPhoneCursor.getCount(); i++) {
		int colId = allPhoneCursor.getInt(0);
		Cursor cur = patientRepository.findByPhone(colId);
		cur.moveToFirst();
		for (int j = 0; j < cur.getCount(); j++) {
			int pid = cur.getInt(1);
			String pName = cur.getString(2);
			// Each map holds a single name-to-id entry, so the keySet walk below adds one name per
			// map, in the same order.
			HashMap map = new HashMap();
			map.put(pName, String.valueOf(pid));
			phoneEntries.add(map);
			cur.moveToNext();
		}
		cur.close();

		allPhoneCursor.moveToNext();
	}
	allPhoneCursor.close();
	displayNames.add("Add New Patient");
	for (HashMap hmp : (List<HashMap>) phoneEntries) {
		List<String> keyset = new ArrayList(hmp.keySet());
		for (String words : keyset) {
			displayNames.add(words);
		}
	}

	PersonListAdapter list = new PersonListAdapter(this, this.getApplicationContext());
	personList.setAdapter(list);
	personList.setVisibility(View.VISIBLE);
	personList.bringToFront();
	// The count includes the leading row, so 2 or more means at least one person; e.g. three
	// persons give 4 rows, which is also the value returned.
	if (personList.getCount() >= 2) {
		patientLimitReached = true;
		patientLimitMessage = "You cant add no more patients to this number.";
	} else {
		patientLimitReached = false;
	}
	return personList.getCount();
}

/**
 * Builds the date strip and prescription canvas for a patient. Stored dates come from CanvasDao,
 * and today's formatted date is put first when the first stored one differs from it in its first
 * 10 characters; an empty result gives today only. Each date adds a button and a close image to
 * dateContainer. Then one date is selected, a new PrintableFingerPaintView is made and the stored
 * bitmap for that date is painted on it.
 */
private void loadDates(int patientNumber) {
	prescriptionStore = new CanvasDao(this.getApplicationContext());
    dateList = new ArrayList<String>();
	DateUtils dformat = new DateUtils();
	selectedPatientId = patientNumber;
	List<String> storedDates = prescriptionStore.listCanvasDates(patientNumber);
	if (storedDates.size() == 3) {
		maxDatesReached = true;
	}
	for (String date : storedDates) {
		dateList.add(date);
	}

	// Example: stored [A, B] where A differs from today gives [today, A, B] with the add-date
	// button enabled. If A matches today the list stays [A, B] and the button starts disabled.
	if (dateList.size() > 0) {
		String today = dformat.formatDateTime(new Date());
		if (!dateList.get(0).substring(0, 10).equalsIgnoreCase(today.substring(0, 10))) {
			String fDate = dformat.formatDateTime(new Date());
			dateList.add(0, fDate);
            addNewDateButton.setEnabled(true);
		}else{
            addNewDateButton.setEnabled(false);
        }
	} else {
		String fDate = dformat.formatDateTime(new Date());
		dateList.add(fDate);
        addNewDateButton.setEnabled(false);
	}


	dateContainer.removeAllViews();
	dateContainer.setVisibility(View.VISIBLE);
	saveButton.setEnabled(true);
	picturesButton.setEnabled(true);
	printButton.setEnabled(true);
	int buttonId = 0;
	int closeBtnId = 0;
	for (int k = 0; k < dateList.size(); k++) {

		Button setDateButton = new Button(this);
		// Date buttons are tagged 0, 1, 2 and close images 0, 2, 4, so a close image's tag equals
		// the child index of its date button.
		setDateButton.setTag(buttonId);
		setDateButton.setText(dateList.get(k).substring(0, 11));
		setDateButton.setTextColor(Color.WHITE);
		setDateButton.setBackgroundResource(R.drawable.date_btn_click);

		setDateButton.setOnClickListener(new PageSelectListener(this,patientNumber,dformat));
		buttonId++;
		ImageView closeBtn = new ImageView(this);
		closeBtn.setOnClickListener(new DateDeleteClickListener( this,patientNumber));
		closeBtn.setTag(closeBtnId);
		closeBtn.setBackgroundResource(R.drawable.close);
		LinearLayout.LayoutParams closeBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The button was made in this loop and has not been laid out, so getWidth() reads 0 here
		// and the left margin comes out at -20.
		int closeBtnmMargin = setDateButton.getWidth() - 20;
		closeBtnParams.setMargins(closeBtnmMargin, 0, 0, 0);
		closeBtn.setLayoutParams(closeBtnParams);
		closeBtnId = closeBtnId + 2;
		// Checked before this pair is added: more than one child means an earlier pair exists, so
		// with two or more dates the add-date button ends enabled whichever branch ran above.
		if (dateContainer.getChildCount() > 1) {
			addNewDateButton.setEnabled(true);
		}
		dateContainer.addView(setDateButton);
		dateContainer.addView(closeBtn);
		// After the loop dateCount equals dateList.size().
		dateCount = buttonId;
	}
	int indx = 0;
	// With two or more dates the second one is selected, its button being child 2; with one date
	// the only button, child 0, is highlighted. In the example above, A is selected.
	if (dateList.size() > 1) {
		indx = 1;
		View highLight = dateContainer.getChildAt(2);
		highLight.setBackgroundResource(R.drawable.date_bg_high);
	} else if (dateList.size() == 1) {
		View highLight = dateContainer.getChildAt(0);
		highLight.setBackgroundResource(R.drawable.date_bg_high);
	}
	selectedPrescriptionDate = dateList.get(indx);
	prescriptionLoaded = false;
	saveButton.setEnabled(true);
	picturesButton.setEnabled(true);
	printButton.setEnabled(true);
	dateScrollView.fullScroll(View.FOCUS_LEFT);
	openDrawerButton.setVisibility(View.GONE);
	// The old view is removed before a new PrintableFingerPaintView is built and painted with the
	// stored page, so the layout never holds two canvases.
	canvasLayout.removeAllViews();
	prescriptionCanvas = new PrintableFingerPaintView(this.getApplicationContext(), this);
	Bitmap retriveCanvas = prescriptionStore.loadCanvas(selectedPrescriptionDate, patientNumber);
	if (retriveCanvas != null) {
		drawPrescriptionBitmap(retriveCanvas);
		retriveCanvas.recycle();
	} 

	prescriptionCanvas.postInvalidate();
	canvasLayout.addView(prescriptionCanvas);
	openDrawerButton.setVisibility(View.VISIBLE);
	if (keyboardPopup != null) {
		keyboardPopup.dismiss();
	}
	openNoteButton.setVisibility(View.VISIBLE);
	prescriptionHelpButton.setVisibility(View.VISIBLE);
	// Preferences are read again so a checkbox change made in a help dialog since onCreate is
	// seen. The help bubble appears while "presc" is false and showHelpOnLoad is true.
	prefs = getSharedPreferences("Prescription",Context.MODE_PRIVATE);
	showPrescHint = prefs.getBoolean("presc", false);
	showNoteHint=prefs.getBoolean("note",false);
	if (!showPrescHint && showHelpOnLoad) {
		showNoteHelp();
	}
	prescriptionHelpButton.setVisibility(View.VISIBLE);
	focusTarget.setVisibility(View.VISIBLE);
	focusTarget.requestFocus();
	System.gc();
	printButton.setVisibility(View.VISIBLE);
}

static void loadPatient(FingerPaint fingerPaint, int position) {
	fingerPaint.loadPatient(position);
}

/**
 * messageState 1 marks the banner as shown until clearMessage sets it back to 0.
 */
private void showMessage(String message) {

	messageState = 1;
	messageText.setVisibility(View.VISIBLE);
	messageText.setText(message);
	messageText.setTextSize(25);
	messageText.setGravity(2);
	messageText.bringToFront();
}

/**
 * Answers whether advanceFocus would move focus, without moving it. It gives true for name and
 * age, for place only if phone is enabled, and for phone only if name is enabled. Unlike
 * advanceFocus, any other view gives false, and so does every view once the required fields are
 * filled.
 */
public static boolean isFieldNavigable(View sourceView){
	boolean navigable = false;
	if(!hasRequiredFields()){
		if(sourceView == nameField){
			navigable = true;
		}else if(sourceView == ageField){
			navigable = true;
		}else if(sourceView == placeField){
			if(phoneField.isEnabled())
			navigable = true;
		}else if(sourceView == phoneField){
			if(nameField.isEnabled())
			navigable = true;
		}
	}
	
	return navigable;
}

static boolean isDigitsOnly(FingerPaint fingerPaint, CharSequence str) {
	return fingerPaint.isDigitsOnly(str);
}

/**
 * Accepts letters, whitespace, '.', ',' and the apostrophe; e.g. "ab'c, d." passes while "j2"
 * fails at the digit. An empty sequence passes.
 */
private boolean isValidName(CharSequence text) {

	for (int i = 0, len = text.length(); i < len; i++) {
		if (!Character.isLetter(text.charAt(i)) && !Character.isWhitespace(text.charAt(i)) && (text.charAt(i) != '.') && (text.charAt(i) != ',') && (text.charAt(i) != '\'')) {
			return false;
		}
	}
	return true;
}

/**
 * Sets the pen width, then shows it by adding a new ColorSwatchView, drawn at that width in
 * defaultPenColor, to canvasFrame. Each call adds another swatch without removing the last. The
 * parameter hides the static strokeSize, which stays unchanged.
 */
final void showStrokeView(int strokeSize) {
	strokeWidthValue = strokeSize;
	int strokeColor = defaultPenColor;
	canvasFrame.setVisibility(View.VISIBLE);
	strokeView = new ColorSwatchView(this, strokeWidthValue, strokeColor);
	canvasFrame.addView(strokeView);
	strokePaint.setStrokeWidth(strokeWidthValue);
}

/**
 * roundBrushBitmap ends up holding the decoded round drawable.
 */
final void loadRoundBrush(int size) {
	roundBrushBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
	roundBrushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.round);
}

 /**
  * Unlike drawPrescriptionBitmap, nothing is cleared first, so the stored bitmap is drawn over
  * whatever canvasBitmap already holds. A selectedPatientId of 0 is treated as no patient selected.
  * prescriptionLoaded becomes true even when nothing was drawn.
  */
 static boolean restorePrescriptionCanvas() {
	
	if ((selectedPrescriptionDate != null) && (selectedPatientId != 0)) {
		// Looks up the page by the selected date and patient; the loaded bitmap is recycled once
		// drawn.
		Bitmap retriveCanvas = prescriptionStore.loadCanvas(selectedPrescriptionDate, selectedPatientId);
		if (retriveCanvas != null) {

			drawCanvas = new Canvas(PrintableFingerPaintView.canvasBitmap);
			drawCanvas.drawBitmap(retriveCanvas, 0, 0, prescriptionCanvas.paint);
			prescriptionCanvas.postInvalidate();
			retriveCanvas.recycle();

		} else {
			drawCanvas = new Canvas(PrintableFingerPaintView.canvasBitmap);
			drawCanvas.drawBitmap(PrintableFingerPaintView.canvasBitmap, 0, 0, prescriptionCanvas.paint);
			prescriptionCanvas.postInvalidate();
		}

	}
	prescriptionLoaded = true;
	return true;
}

 /**
  * Note counterpart of restorePrescriptionCanvas: it draws the stored note for selectedNoteDate
  * over FingerPaintView.canvasBitmap without clearing first. When nothing is stored it replaces
  * noteCanvas with a new view built from appContext and activityInstance, which onCreate must have
  * set. noteStore comes from loadNoteDates, and noteCanvasLoaded becomes true on every path.
  */
 static boolean restoreNoteCanvas() {
	
	if ((selectedNoteDate != null) && (selectedPatientId != 0)) {
		Bitmap retriveCanvas = noteStore.loadNote(selectedNoteDate, selectedPatientId);
		if (retriveCanvas != null) {

			drawCanvas = new Canvas(FingerPaintView.canvasBitmap);
			drawCanvas.drawBitmap(retriveCanvas, 0, 0, noteCanvas.paint);
			noteCanvas.postInvalidate();
			retriveCanvas.recycle();

		} else {
			noteCanvas = new FingerPaintView(appContext, activityInstance);
			drawCanvas = new Canvas(FingerPaintView.canvasBitmap);
			drawCanvas.drawBitmap(FingerPaintView.canvasBitmap, 0, 0, noteCanvas.paint);
			noteCanvas.postInvalidate();
		}
	}
	noteCanvasLoaded = true;
	return true;
}

 /**
  * Unlike savePatient, this checks the raw text, so a field holding only spaces counts as filled
  * here.
  */
 public static boolean hasRequiredFields() {
	return !(phoneField.getText().toString().equals("")) && !(nameField.getText().toString().equals("")) && ! (genderGroup.getCheckedRadioButtonId() == View.NO_ID);
}

/**
 * Hides the banner and sets messageState back to 0.
 */
public static void clearMessage() {

	messageText.setText("");
	messageText.setVisibility(View.INVISIBLE);
	messageState = 0;
}
/**
 * Leaves phoneField alone and re-enables only the two gender buttons; the text fields keep their
 * enabled state.
 */
final void clearPatientFields(){
	nameField.setText("");
	placeField.setText("");
	ageField.setText("");
	genderGroup.getChildAt(0).setEnabled(true);
	genderGroup.getChildAt(1).setEnabled(true);
	genderGroup.clearCheck();
}
/**
 * Leaves phoneField enabled and focused, so the form starts with the reference number as the only
 * input.
 */
final void disableFields() {
	nameField.setEnabled(false);
	placeField.setEnabled(false);
	ageField.setEnabled(false);
	genderGroup.getChildAt(0).setEnabled(false);
	genderGroup.getChildAt(1).setEnabled(false);
	phoneField.requestFocus();
}
final void enableFields() {
	nameField.setEnabled(true);
	placeField.setEnabled(true);
	ageField.setEnabled(true);
	genderGroup.getChildAt(0).setEnabled(true);
	genderGroup.getChildAt(1).setEnabled(true);


}

/**
 * Fills dateList with stored note dates and always appends today's date at the end, even when a
 * stored entry already matches. The page at selectedDateIndex is picked, e.g. two stored dates and
 * index 2 picks the new entry for today. When a note is stored the new view redraws its strokes.
 * Otherwise drawCanvas's bitmap is wiped and restoreNoteCanvas runs, so drawCanvas must already
 * exist.
 */
final void loadNoteDates() {
	noteStore = new NoteDao(this.getApplicationContext());
	dateList = new ArrayList<String>();
	DateUtils dformat = new DateUtils();
	List<String> storedDates = noteStore.listNoteDates(selectedPatientId);
	for (String date : storedDates) {
		dateList.add(date);
	}
	String fDate = dformat.formatDateTime(new Date());
	dateList.add(fDate);

	saveButton.setEnabled(true);
	picturesButton.setEnabled(true);
	printButton.setEnabled(true);
	
	int indx = selectedDateIndex;
	selectedNoteDate = dateList.get(indx);
	noteCanvasLoaded = false;
	noteCanvas = new FingerPaintView(this.getApplicationContext(), this);
	Bitmap retriveCanvas = noteStore.loadNote(selectedNoteDate, selectedPatientId);
	if (retriveCanvas != null) {

		noteCanvas.redrawStrokes();
	} else {
		drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		restoreNoteCanvas();
		noteCanvas.redrawStrokes();
	}
	openDrawerButton.setVisibility(View.VISIBLE);
	if (keyboardPopup != null) {
		keyboardPopup.dismiss();
	}

	dateTotal = dateList.size();
}

/**
 * Date buttons sit at even child indexes and close images at odd ones, so only even indexes are
 * counted; the k == 0 branch does the same check. For example, six children with child 2 set to
 * GONE give 2. A single visible date disables the add-date button, and more enable it.
 */
final int countVisibleDates() {

	int visibleChilds = 0;
	int childCount = dateContainer.getChildCount();
	for (int k = 0; k < childCount; k++) {
		if (k == 0) {
			if (dateContainer.getChildAt(k).getVisibility() == View.VISIBLE) {
				visibleChilds++;
			}
		} else {
			if ((k % 2) == 0) {
				if (dateContainer.getChildAt(k).getVisibility() == View.VISIBLE) {
					visibleChilds++;
				}
			}
		}
	}
	if (visibleChilds == 1) {
		addNewDateButton.setEnabled(false);
	} else {
		addNewDateButton.setEnabled(true);
	}
	return visibleChilds;
}

/**
 * Places the note layer just under scrollLayoutParent by using its bottom edge as the top margin,
 * so that layout must already be done. Each call adds a new FingerPaintView to noteLayout and
 * brings it to the front.
 */
final boolean showNoteLayer() {
	
	LinearLayout noteLayout = (LinearLayout) findViewById(R.id.noteCanvas);
	RelativeLayout parentlayout=(RelativeLayout)findViewById(R.id.note_Layout_Parent);
	RelativeLayout.LayoutParams rParam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	rParam.setMargins(0,scrollLayoutParent.getBottom(), 0, 0);
	parentlayout.setLayoutParams(rParam);
	parentlayout.setVisibility(View.VISIBLE);
	noteCanvas = new FingerPaintView(this.getApplicationContext(), this);
	noteCanvas.redrawStrokes();
	noteLayout.addView(noteCanvas);
	noteLayout.bringToFront();
	if (keyboardPopup != null) {
		keyboardPopup.dismiss();
	}
	return true;
}
/**
 * SOFT_INPUT_STATE_ALWAYS_HIDDEN hides the soft keyboard whenever the window gains focus.
 */
final void setSoftInputAdjust(){
	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
}

/**
 * The focused field gets a black hint and the others a lighter one; the text itself is black
 * either way.
 */
final void updateFieldColors(){
	EditText[] arrayOfEditText = new EditText[] { phoneField,nameField,ageField, placeField };
	for(int i=0;i<arrayOfEditText.length;i++){
		if (arrayOfEditText[i].hasFocus()) {
			arrayOfEditText[i].setHintTextColor(Color.parseColor("#000000"));
			arrayOfEditText[i].setTextColor(Color.parseColor("#000000"));
		} else {
			arrayOfEditText[i].setHintTextColor(Color.parseColor("#7bafb7"));
			arrayOfEditText[i].setTextColor(Color.parseColor("#000000"));
		}
	}
}

/**
 * Same banner as showMessage with the fixed welcome text; onCreate shows it.
 */
private void showWelcomeMessage() {
	messageState = 1;
	messageText.setVisibility(View.VISIBLE);
	messageText.setText("Welcome to Doctor's Prescription App.");
	messageText.setTextSize(25);
	messageText.setGravity(2);
	messageText.bringToFront();
}

/**
 * Horizontal help bubble tied to the "presc" key, the same key loadDates checks before opening it,
 * handled on cancel by PrescPrefCancelListener.
 */
final void showNoteHelp(){
	helpDialog = new Dialog(FingerPaint.this, R.style.ThemeWithCorners);
	helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	helpDialog.setContentView(R.layout.helpdialoge_horizondall);
	CheckBox prefCheckBox = (CheckBox) helpDialog.findViewById(R.id.chk_show_agian);
	boolean showAgain1 = prefs.getBoolean("presc", false);
	prefCheckBox.setChecked(showAgain1);
	TextView textView = (TextView) helpDialog.findViewById(R.id.txt_dialoge_text);
	textView.setText("You can write patient history,current medication, and other details by touching on Note.");
	WindowManager.LayoutParams localLayoutParams = helpDialog.getWindow().getAttributes();
	localLayoutParams.x = 250;
	localLayoutParams.y = -140;
	helpDialog.setCanceledOnTouchOutside(true);
	helpDialog.getWindow().setAttributes(localLayoutParams);
	helpDialog.setOnCancelListener(new PrescPrefCancelListener(this, prefCheckBox));
	helpDialog.setCanceledOnTouchOutside(true);
	helpDialog.show();
}

protected void rememberStrokeWidth() {
	savedStrokeWidth = (int) strokePaint.getStrokeWidth();

}

/**
 * Only stores color and width; callers copy penColor and strokeWidthValue into strokePaint
 * themselves afterwards.
 */
protected void setPenStyle(int color, int size){
	penColor = color;
	strokeWidthValue = size;
}

/**
 * Binds the phone, name, place, gender and age columns to a search row; SimpleCursorAdapter needs
 * the cursor to carry an "_id" column. The item click listener is set again on each call.
 */
public void showSearchResults(Cursor cursor) {
	String[] from = new String[] { PhoneDao.numberColumn, PersonDao.nameColumn, PersonDao.placeColumn, PersonDao.genderColumn, PersonDao.ageColumn };
	int[] to = new int[] { R.id.raw_phone, R.id.raw_name, R.id.raw_note, R.id.raw_gender, R.id.raw_age };
	SimpleCursorAdapter sc = new SimpleCursorAdapter(this, R.layout.search_raw, cursor, from, to);
	// The results shown before are let go once the new ones are in place.
	SimpleCursorAdapter shown = (SimpleCursorAdapter) filterList.getAdapter();
	filterList.setAdapter(sc);
	if (shown != null) shown.getCursor().close();
	filterList.setOnItemClickListener(new SearchResultClickListener(this));
}
/**
 * Highlights view among the date buttons and resets the others, walking odd indexes and styling
 * child k-1. It reads children from layout but styles them through dateContainer, so layout has to
 * be dateContainer. For example, with [b0, c0, b1, c1] and view b1, b0 gets date_bg and b1 gets
 * date_bg_high.
 */
void highlightDate(LinearLayout layout, View view) {
	
	for (int k = 0; k < layout.getChildCount(); k++) {
		if (k != 0) {
			// odd children are the close buttons; their preceding date button gets the highlight
			if ((k % 2) != 0) {
				if (layout.getChildAt(k - 1) != view) {
					View normal = dateContainer.getChildAt(k - 1);
					normal.setBackgroundResource(R.drawable.date_bg);
				} else {
					View highLight = dateContainer.getChildAt(k - 1);
					highLight.setBackgroundResource(R.drawable.date_bg_high);
				}

			}
		}

	}
}

/**
 * With confirm it only asks and wipes nothing here: "yes" is the neutral button and goes to
 * ConfirmReloadListener, and "no" is the positive one with NoOpDialogListener. Without confirm,
 * the current mode's undo and redo lists are emptied and drawCanvas's bitmap is cleared to
 * transparent; in note mode a new note view is also built. drawCanvas must wrap the current mode's
 * page, which depends on which page was last restored or drawn.
 */
protected void clearCanvas(boolean confirm) {
	
	if (confirm) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(" Do you want to clear all ? ");		
		builder.setNeutralButton("yes", new ConfirmReloadListener(this));
		builder.setPositiveButton("no", new NoOpDialogListener(this));
		builder.show();
		clearPending = false;
	} else {
		if(noteMode){
			noteUndo.clear();
			noteRedo.clear();
			drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			noteCanvas = new FingerPaintView(this, this);
			noteCanvas.postInvalidate();
		}else{
			prescriptionUndo.clear();
			prescriptionRedo.clear();
			drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			prescriptionCanvas.postInvalidate();
		}
		
	}
}

protected int getSavedStrokeWidth() {

	return savedStrokeWidth;
}

/**
 * In note mode the shared note bitmap is saved under selectedNoteDate and selectedPatientId. If
 * loading that key finds a note, it is updated; otherwise a new one is inserted. The loaded bitmap
 * only tests for existence and is recycled. The prescription is saved by its own view. Either way
 * the mode's undo and redo lists are emptied.
 */
protected void saveCanvas() {
	
	if(noteMode){
		NoteRecord note = new NoteRecord();
		note.setBitmap(FingerPaintView.canvasBitmap);
		note.setDate(selectedNoteDate);
		note.setPageId(selectedPatientId);		
		NoteDao noteDao = new NoteDao(getApplicationContext());
		Bitmap canvas = noteDao.loadNote(note.getDate(), note.getPageId());
		if (canvas != null) {
			noteDao.updateNote(note);
			canvas.recycle();
			System.gc();
		} else {
			noteDao.insertNote(note);
		}
		noteUndo.clear();
		noteRedo.clear();
		Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
		toast.setText("Note Saved.");
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}else{
		prescriptionCanvas.saveDrawing();
		prescriptionUndo.clear();
		prescriptionRedo.clear();
		Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
		toast.setText("Prescription Saved.");
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
}

/**
 * Stores the form only when phone and name have a non-space character and a gender is checked;
 * otherwise it does nothing and shows nothing. editingExisting chooses updating. Otherwise
 * isNewPatient and isNewPhone choose between a new phone with a new person and a new person on a
 * stored phone. It returns false on every path.
 */
@SuppressLint("DefaultLocale")
public boolean savePatient() {
	
	PersonRecord newPerson = null;
	if (!phoneField.getText().toString().replaceAll(" ", "").equals(""))
	{
		if ( !nameField.getText().toString().replaceAll(" ", "").equals(""))
		{
			if (genderGroup.getCheckedRadioButtonId() != View.NO_ID) {
				
				if (editingExisting) {
					
					// Needs at least two characters once spaces are removed; e.g. "1 " becomes "1"
					// and nothing is saved.
					if (phoneField.getText().toString().replaceAll(" ", "").length() >= 2) {
						Cursor pCursor = phoneRepository.findByNumber(phoneField.getText().toString().replaceAll(" ", ""));
						// A number not stored yet rewrites the phone row at selectedPhoneId rather
						// than adding a row.
						if (pCursor == null || pCursor.getCount() == 0) {
							PhoneRecord newPhone = new PhoneRecord();
							newPhone.setNumber(phoneField.getText().toString().replaceAll(" ", ""));
							phoneRepository.updatePhone(newPhone, selectedPhoneId);
						}
						pCursor.close();
						// Read after the number is stored, so a new number keeps the phone row it replaced.
						selectedPhoneId = phoneRepository.idByNumber(phoneField.getText().toString().replaceAll(" ", ""));
						newPerson = patientRepository.findPerson(selectedPhoneId, nameField.getText().toString().trim());
						// An id of 0 means no person with this name is stored on this phone.
						if (newPerson.getId() == 0) {
							newPerson = new PersonRecord();
							newPerson.setName(nameField.getText().toString().trim());
						} else {
							// A match on the current person's own id allows the rename. A match on
							// another id shows a warning and stores nothing.
							if (newPerson.getId() == selectedPatientId) {
								newPerson.setName(nameField.getText().toString());
							} else {
								Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
								toast.setText("Unable to update Name, already exists");
								toast.setGravity(Gravity.TOP, 0, 0);
								toast.setDuration(Toast.LENGTH_LONG);
								toast.show();
								newPerson.setName(newPerson.getName());
								return false;
							}
						}

						newPerson.setId(selectedPatientId);
						newPerson.setPhone(selectedPhoneId);
						newPerson.setPlace(placeField.getText().toString().trim());
						// The age is parsed from the raw text, so inner spaces or non-digits, e.g.
						// "4 5", make parseInt throw NumberFormatException.
						if (!ageField.getText().toString().replaceAll(" ", "").equalsIgnoreCase("")) {
							newPerson.setAge(Integer.parseInt(ageField.getText().toString()));
						}
						switch (genderGroup.getCheckedRadioButtonId()) {
							case R.id.gender_m:
								newPerson.setGender("M");
								break;

							case R.id.gender_f:
								newPerson.setGender("F");
								break;

							default:
								break;
						}
						patientRepository.updatePerson(newPerson, selectedPatientId);
					}
				}
				//save new record, both patient and number is new//
				else if ((isNewPatient) && (isNewPhone)) {
					Cursor pCursor = phoneRepository.findByNumber(phoneField.getText().toString().replaceAll(" ", ""));
					if (pCursor == null || pCursor.getCount() == 0) {
						PhoneRecord newPhone = new PhoneRecord();
						newPhone.setNumber(phoneField.getText().toString().replaceAll(" ", ""));
						phoneRepository.insertPhone(newPhone);
					}
					pCursor.close();
					newPerson = new PersonRecord();
					newPerson.setPhone(phoneRepository.lastId());
					newPerson.setName(nameField.getText().toString().trim());
					newPerson.setPlace(placeField.getText().toString().trim());
					if (!ageField.getText().toString().replaceAll(" ", "").equals("")) {
						newPerson.setAge(Integer.parseInt(ageField.getText().toString()));
					}
					switch (genderGroup.getCheckedRadioButtonId()) {
						case R.id.gender_m:
							newPerson.setGender("M");
							break;

						case R.id.gender_f:
							newPerson.setGender("F");
							break;

						default:
							break;
					}
					patientRepository.insertPerson(newPerson);
					// The new person's id becomes the selection, and the flags switch to editing
					// so the next save updates instead of inserting again.
					selectedPatientId = patientRepository.lastId();
					editingExisting = true;
					isNewPatient = false;
					isNewPhone = false;
					loadDates(selectedPatientId);
					editAllButton.setEnabled(true);
					phoneField.setEnabled(true);
					// loadDates has just added prescriptionCanvas to canvasLayout; removing all
					// children first keeps addView from failing on a view that already has a
					// parent.
					openDrawerButton.setVisibility(View.GONE);
					canvasLayout.removeAllViews();
					canvasLayout.addView(prescriptionCanvas);
					openDrawerButton.setVisibility(View.VISIBLE);
				} else if (!isNewPatient && isNewPhone) {

					// The stored phone's id is looked up by the space-free number. A name already
					// on that number is refused with a toast and nothing is inserted.
					selectedPhoneId = phoneRepository.idByNumber(phoneField.getText().toString().replaceAll(" ", ""));
					newPerson = patientRepository.findPerson(selectedPhoneId, nameField.getText().toString().trim());
					if (newPerson.getId() == 0) {
						newPerson = new PersonRecord();
						newPerson.setPhone(selectedPhoneId);
						newPerson.setName(nameField.getText().toString().trim());
						newPerson.setPlace(placeField.getText().toString().trim());
						if (!ageField.getText().toString().replaceAll(" ", "").equals("")) {
							newPerson.setAge(Integer.parseInt(ageField.getText().toString()));
						}
						switch (genderGroup.getCheckedRadioButtonId()) {
							case R.id.gender_m:
								newPerson.setGender("M");
								break;

							case R.id.gender_f:
								newPerson.setGender("F");
								break;

							default:
								break;
						}
						patientRepository.insertPerson(newPerson);
						selectedPatientId = patientRepository.lastId();
						editingExisting = true;
						isNewPhone = false;
						loadDates(selectedPatientId);
						editAllButton.setEnabled(true);
						phoneField.setEnabled(true);


					} else {

						Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
						toast.setText("Person Name Already Exists In This Number. !");
						toast.setGravity(Gravity.TOP, 0, 0);
						toast.setDuration(Toast.LENGTH_LONG);
						toast.show();
					}
				}
			}
		}
	}
	// lastPatientName follows whichever record was built; in the duplicate-name case that is the
	// stored record that was found.
	if(newPerson != null){
		if(newPerson.getName()!=null){
			lastPatientName = newPerson.getName();
		}
	}
	return false;
}

/**
 * Same update as the editing branch of savePatient, but without the two-character minimum and
 * without reading selectedPhoneId again after the number changes. A name held by another person on
 * this phone is refused, and the field shows previousName again. Missing phone, name or gender
 * shows a toast instead.
 */
public void updatePatient() {
	
	boolean nameUpdateRejected = false;
	if (!phoneField.getText().toString().replaceAll(" ", "").equals("") && !nameField.getText().toString().replaceAll(" ", "").equals("") && genderGroup.getCheckedRadioButtonId() != View.NO_ID) {
				
				Cursor pCursor = phoneRepository.findByNumber(phoneField.getText().toString().replaceAll(" ", ""));
				if (pCursor == null || pCursor.getCount() == 0) {
					PhoneRecord newPhone = new PhoneRecord();
					newPhone.setNumber(phoneField.getText().toString().replaceAll(" ", ""));
					phoneRepository.updatePhone(newPhone, selectedPhoneId);
				}
				pCursor.close();
				PersonRecord newPerson = patientRepository.findPerson(selectedPhoneId, nameField.getText().toString().trim());
				if (newPerson.getId() == 0) {
					newPerson = new PersonRecord();
					newPerson.setName(nameField.getText().toString().trim());
				} else {
					if (newPerson.getId() == selectedPatientId) {
						newPerson.setName(nameField.getText().toString().trim());
					} else {
						Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
						toast.setText("Unable to update Name, already exists");
						toast.setGravity(Gravity.TOP, 0, 0);
						toast.setDuration(Toast.LENGTH_LONG);
						toast.show();
						nameField.setText(previousName);
						newPerson.setName(newPerson.getName());//set last name
						nameUpdateRejected = true;
					}

				}
				if (!nameUpdateRejected) {

					newPerson.setId(selectedPatientId);
					newPerson.setPhone(selectedPhoneId);
					newPerson.setPlace(placeField.getText().toString().trim());
					if (!ageField.getText().toString().replaceAll(" ", "").equalsIgnoreCase("")) {
						newPerson.setAge(Integer.parseInt(ageField.getText().toString()));
					}
					switch (genderGroup.getCheckedRadioButtonId()) {
						case R.id.gender_m:
							newPerson.setGender("M");
							break;

						case R.id.gender_f:
							newPerson.setGender("F");
							break;

						default:
							break;
					}
					patientRepository.updatePerson(newPerson, selectedPatientId);
				}

	} else {

		Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
		toast.setText("Please fill Ref. no, name and gender.");
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
}
/**
 * Returns the screen to its starting state. The form and date strip are emptied, the current
 * mode's page is cleared through clearCanvas(false), every edit flag is set to false, and only the
 * phone field stays enabled and focused. clearCanvas(false) needs drawCanvas to exist already.
 */
public void resetForm() {
	
	phoneField.setEnabled(true);
	nameField.setText("");
	phoneField.setText("");
	placeField.setText("");
	ageField.setText("");
	dateContainer.removeAllViews();
	clearCanvas(false);
	
	saveButton.setEnabled(false);
	picturesButton.setEnabled(false);
	printButton.setEnabled(false);
	
	isNewPatient = false;
	isNewPhone = false;
	editingExisting = false;
	clearPending = false;
	editingPatient = false;
	
	disableFields();
	genderGroup.getChildAt(0).setSelected(false);
	genderGroup.getChildAt(1).setSelected(false);
	
	editAllButton.setEnabled(false);
	editAllButton.setBackgroundResource(R.drawable.edit_new);
	phoneField.requestFocus();
}

/**
 * Only defers to the superclass.
 */
@Override
public Window getWindow()
{
return super.getWindow();
}
/**
 * Prepares the form for a new person on the typed number: the phone field is locked and the other
 * fields are cleared and enabled. isNewPhone ends true in both cases. isNewPatient is true only
 * when no phone id is stored for the number, and these flags send savePatient to its insert
 * branches.
 */
public void editPatient() {
	
	printButton.setVisibility(View.GONE);
	phoneField.setEnabled(false);
	personList.setVisibility(View.GONE);
	clearCanvas(false);
	editAllButton.setEnabled(false);
	editingPatient = false;
	editAllButton.setBackgroundResource(R.drawable.edit_new);
	editingExisting = false;
	enableFields();
	clearPatientFields();
	// keyboardPopup is used without a null check here, so initKeyboard must have run.
	keyboardPopup.dismiss();
	// clearPatientFields does not touch phoneField, so the number read here is still the one
	// typed; idByNumber above 0 means it is stored.
	if (phoneRepository.idByNumber(phoneField.getText().toString().replaceAll(" ", "")) > 0) {
		isNewPatient = false;
		isNewPhone = true;
	} else {
		isNewPhone = true;
		isNewPatient = true;
	}
	dateContainer.setVisibility(View.GONE);
	saveButton.setEnabled(false);
	picturesButton.setEnabled(false);
	printButton.setEnabled(false);
	nameField.requestFocus();
}
/**
 * Turns the filters into searchPersons arguments. Spinner indexes 1 to 6 give ranges from "110 AND
 * 150" down to "0 AND 10", e.g. 4 gives "30 AND 60"; 0 or any other index gives a single space.
 * With both text fields blank the query runs with empty name and note and a final 1. Otherwise it
 * passes the trimmed note first, then the name, and 0. A non-empty result is shown; otherwise the
 * list is hidden and the cursor closed.
 */
public void applySearchFilter(){
	switch (ageRangeIndex) {

		case 0:
			ageRangeFilter = " ";
			break;
		case 1:
			ageRangeFilter = "110 AND 150";
			break;
		case 2:
			ageRangeFilter = "90 AND 110";
			break;
		case 3:
			ageRangeFilter = "60 AND 90";
			break;
		case 4:
			ageRangeFilter = "30 AND 60";
			break;
		case 5:
			ageRangeFilter = "10 AND 30";
			break;
		case 6:
			ageRangeFilter = "0 AND 10";
			break;
		default:
			ageRangeFilter = " ";
			break;
	}
	switch (searchGenderGroup.getCheckedRadioButtonId()) {
		case R.id.s_gender_m:
			genderFilter = "M";
			break;
		case R.id.s_gender_f:
			genderFilter = "F";
			break;
		default:
			genderFilter = "C";
	}
	if( searchNameField.getText().toString().replaceAll(" ","").equalsIgnoreCase("") && searchNoteField.getText().toString().replaceAll(" ", "").equalsIgnoreCase("")) {
		Cursor searchPersonCursor = patientRepository.searchPersons("", "", ageRangeFilter, genderFilter, 1);	
		if ((searchPersonCursor != null) && searchPersonCursor.getCount() > 0) {
			showSearchResults(searchPersonCursor);
			filterList.setVisibility(View.VISIBLE);
		} else {
			filterList.setVisibility(View.INVISIBLE);
			if (searchPersonCursor != null) searchPersonCursor.close();
		}
	}else{
		
		String nameValue = "";
		String noteValue = "";	
		if (!searchNameField.getText().toString().replaceAll(" ", "").equalsIgnoreCase("")) {
			nameValue = searchNameField.getText().toString().trim();
		}
		if (!searchNoteField.getText().toString().replaceAll(" ", "").equalsIgnoreCase("")) {
			noteValue = searchNoteField.getText().toString().trim();
		}
		
		Cursor searchPersonCursor = patientRepository.searchPersons(noteValue, nameValue, ageRangeFilter, genderFilter, 0);
		if ((searchPersonCursor != null) && searchPersonCursor.getCount() > 0) {
			showSearchResults(searchPersonCursor);
			filterList.setVisibility(View.VISIBLE);
		} else {
			filterList.setVisibility(View.INVISIBLE);
			if (searchPersonCursor != null) searchPersonCursor.close();
		}
	}
}
/**
 * Sizes the popup from the root layout's width and height at call time.
 */
public void initKeyboard(){
	int w = mainLayoutRoot.getWidth();
    int h = mainLayoutRoot.getHeight();
    keyboardPopup = new NotePopup(w,h);
}

/**
 * Hides the width panel and its seek bar and restores the size button's normal image.
 */
public void closePenResize(){
	
	penResizeVisible = false;
	LinearLayout resizeLayout=(LinearLayout)findViewById(R.id.pen_resize);
	resizeLayout.setVisibility(View.GONE);
	SeekBar seekBar=(SeekBar)findViewById(R.id.seekBar_);
	seekBar.setVisibility(View.GONE);	
	sizeButton.setBackgroundResource(R.drawable.pensize);
}

/**
 * Saves the current width before switching to width 15 and opaque white, so selectPen can
 * restore it. Also removes any xfermode and disables the size
 * button.
 */
public void selectEraser() {
	rememberStrokeWidth();
	FingerPaint.strokeColor = Color.WHITE;
	FingerPaint.strokeSize = 15;
	FingerPaint.this.setPenStyle(FingerPaint.strokeColor, FingerPaint.strokeSize);
	// penColor and strokeWidthValue already hold the eraser's white and 15, set just above.
	FingerPaint.strokePaint.setColor(FingerPaint.penColor);
	FingerPaint.strokePaint.setStrokeWidth(FingerPaint.strokeWidthValue);
	FingerPaint.strokePaint.setXfermode(null);
	FingerPaint.toolMode = 1;
	FingerPaint.this.eraseButton.setBackgroundResource(R.drawable.pen_btn_click);
	loadRoundBrush(50);
	sizeButton.setEnabled(false);
}

/**
 * Back is handled in order. Drawing mode only dismisses keyboardPopup. Otherwise the first open
 * drawer of patient, note and multi is closed; if none is open, an exit dialog opens. In that
 * dialog the positive button carries the cancel label and does nothing, while the negative OK
 * button goes to FinishOnClickListener. Any exception, such as an unbound drawer, falls back to
 * the same dialog with ExitOnClickListener.
 */
@Override
public void onBackPressed(){

	try{
		
	if(drawingMode){
		if (keyboardPopup != null) {
			keyboardPopup.dismiss();
		}
	}else if (patientDrawer.isOpened()) {
		patientDrawer.animateClose();
	}else if(noteDrawer.isOpened()) {
		noteDrawer.close();
	}else if(multiDrawer.isOpened()) {
		multiDrawer.close();
	}else{
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("Exit")
		.setMessage("Are you sure you want to leave?")
		.setPositiveButton(android.R.string.cancel, null)
		.setNegativeButton(android.R.string.ok, new FinishOnClickListener(this))
	    .show();
	}
		
	}catch(Exception e){
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("Exit")
		.setMessage("Are you sure you want to leave?")
		.setPositiveButton(android.R.string.cancel, null)
		.setNegativeButton(android.R.string.ok, new ExitOnClickListener(this))
	    .show();
	}
}

/**
 * setContentView calls this, so these views and keyboardPopup exist before onCreate continues past
 * setContentView; the listener onCreate sets on openDrawerButton relies on it.
 */
@Override
public void onContentChanged() {
	super.onContentChanged();
	openDrawerButton=(Button)findViewById(R.id.button_open);
	openDrawerButton.setVisibility(View.GONE);
	leftDrawerCloseButton=(Button)findViewById(R.id.btn_leftDraw_close);
	multiDrawer = (MultiDirectionSlidingDrawer)findViewById(R.id.drawer_);
	mainLayoutRoot = (RelativeLayout)findViewById(R.id.xK1);
	keyboardLayout = (RelativeLayout)findViewById(R.id.xKeyBoard);
	initKeyboard();
}

/**
 * Builds the screen, and the order matters. openDrawerButton comes from onContentChanged,
 * printButton is found before bindViews disables it, the form fields are bound before
 * clearPatientFields and disableFields, and initPaint runs before the pen is used. The static
 * appContext and activityInstance are set here for restoreNoteCanvas.
 */
@SuppressLint("NewApi")
@Override
protected void onCreate(Bundle savedInstanceState) {	
	
	super.onCreate(savedInstanceState);
	try {
		// SYSTEM_UI_FLAG_LOW_PROFILE dims the status and navigation bars.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
	} catch (Error localException) {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
	}
	setContentView(R.layout.activity_prescription);
	AdView adView = (AdView) this.findViewById(R.id.adView1);
    AdRequest adRequest = new AdRequest();
    adView.loadAd(adRequest);
    
	// Finger Paint View
	canvasLayout = (RelativeLayout) findViewById(R.id.canvas_layout_new);
// DateTime instance
	dateFormatter = new DateUtils();
	penColor = Color.parseColor("#000000");
	// Both page views exist from the start, so later code can draw on or attach them before any
	// patient is loaded.
	prescriptionCanvas = new PrintableFingerPaintView(this, this);	
	noteCanvas=new FingerPaintView(this,this);
	openDrawerButton.setOnClickListener(new PanelToggleListener(this));
	leftDrawerCloseButton.setOnClickListener(new FingerPaintToolsCloseListener(this));
	appContext = this;
	activityInstance = this;	
	phoneRepository=new PhoneDao(this.getApplicationContext());
	patientRepository=new PersonDao(this.getApplicationContext());
	printButton=(Button)findViewById(R.id.btn_prntMe);
    // set current date
	TextView currentDate = (TextView)findViewById(R.id.dateView);	
	currentDate.setText(dateFormatter.formatDate("-"));
	bindViews();
	printButton.setOnClickListener(new PrintClickListener(this));		
	prescriptionHelpButton.setOnClickListener(new NoteHelpClickListener(this));
	noteHelpButton.setOnClickListener(new WriteHintClickListener(this));
	phoneHelpButton.setOnClickListener(new PhoneHelpClickListener(this));
	nameHelpButton.setOnClickListener(new NameHelpClickListener(this));
	descriptionHelpButton.setOnClickListener(new RemarkHelpClickListener(this));
	searchHelpButton.setOnClickListener(new SearchHelpClickListener(this));
	prescriptionHelpButton.setVisibility(View.GONE);
	closeNoteButton.setOnClickListener(new NoteTabClickListener(this));
	noteNavUpButton.setOnClickListener(new FingerPaintPreviousPageListener(this));
	noteNavDownButton.setOnClickListener(new FingerPaintNextPageListener(this));
	leftDrawerParent = (LinearLayout)findViewById(R.id.leftDrawParent);		
	openNoteButton.setOnClickListener(new FingerPaintNoteOpenListener(this));
	resetAdvancedButton.setOnClickListener(new FingerPaintRefreshListener(this));
	Button helpButton = (Button)findViewById(R.id.helpButton);
	helpButton.setOnClickListener(new FingerPaintHelpListener(this));	
	searchNoteField.addTextChangedListener(new FingerPaintNoteTextWatcher(this));	
	searchNameField.addTextChangedListener(new FingerPaintNameTextWatcher(this));
	searchNameField.setOnTouchListener(new FingerPaintNameSearchTouchListener(this));
	searchNoteField.setOnTouchListener(new FingerPaintNoteSearchTouchListener(this));	
	Button hideNote = (Button)findViewById(R.id.buttonOpen);
	hideNote.setOnClickListener(new FingerPaintSearchOpenListener(this));
	canvasParentLayout.setOnTouchListener(new DismissTouchListener(this));
	Button hideKeyboard = (Button) findViewById(R.id.hideit_);
	hideKeyboard.setOnClickListener(new HideItClickListener(this));
	canvasLayout.setOnTouchListener(this);
	redoButton.setOnClickListener(new RedoClickListener(this));
	undoButton.setOnClickListener(new UndoButtonClickListener(this));
	refreshButton.setOnClickListener(new RefreshButtonClickListener(this));
	addNewDateButton.setOnClickListener(new AddDateClickListener(this));
	nameField = (EditText) findViewById(R.id.edtName);
	// Like the search fields, the form fields use TYPE_NULL, so the system soft keyboard stays
	// closed for them.
	nameField.setInputType(InputType.TYPE_NULL);
	nameField.setOnFocusChangeListener(new NameFocusListener(this));
	nameField.setOnTouchListener(new NameTouchListener(this));
	phoneField = (EditText) findViewById(R.id.edt_phone);
	phoneField.setInputType(InputType.TYPE_NULL);
	phoneField.setOnFocusChangeListener(new PhoneFocusListener(this));
	phoneField.setOnTouchListener(new PhoneTouchListener(this));
	placeField = (EditText) findViewById(R.id.edt_Place);
	placeField.setInputType(InputType.TYPE_NULL);
	placeField.setOnFocusChangeListener(new PlaceFocusListener(this));
	placeField.setOnTouchListener(new NoteTouchListener(this));
	ageField = (EditText) findViewById(R.id.edt_Age);
	ageField.setInputType(InputType.TYPE_NULL);
	ageField.setOnFocusChangeListener(new AgeFocusListener(this));
	ageField.setOnTouchListener(new AgeTouchListener(this));
	genderGroup = (RadioGroup) findViewById(R.id.gender_radio);
	clearPatientFields();
	disableFields();
	
	dateContainer = (LinearLayout) findViewById(R.id.addDates);
	phoneField.addTextChangedListener(new RefNoSearchWatcher(this));
	nameField.addTextChangedListener(new NameFieldWatcher(this));
	placeField.addTextChangedListener(new PlaceFieldWatcher(this));
	ageField.addTextChangedListener(new AgeFieldWatcher(this));
	genderGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));	
	personList.setOnItemClickListener(new SuggestionItemClickListener(this));
	personList.setOnTouchListener(new DismissTouchListener(this));
	editAllButton.setOnClickListener(new EditToggleClickListener(this));
	eraseButton.setOnClickListener(new ModeClickListener(this));
	clearButton.setOnClickListener(new ClearClickListener(this));
	saveButton.setOnClickListener(new SaveClickListener(this));
	picturesButton.setOnClickListener(new GalleryClickListener(this));
	sizeButton.setOnClickListener(new PenSizeClickListener(this));
	searchPhoneButton.setOnClickListener(new SearchClickListener(this));
	initPaint();
	showWelcomeMessage();
	loadPreferences();

}

@Override
public void onFocusChange(View view, boolean hasFocus) {
	
	setSoftInputAdjust();
}
/**
 * Reading the hint keys again on each resume picks up choices stored while the screen was away.
 */
@Override
protected void onResume() {
	super.onResume();
	prefs = getSharedPreferences("Prescription",Context.MODE_PRIVATE);
	showPrescHint = prefs.getBoolean("presc", false);
	showNoteHint = prefs.getBoolean("note", false);
	showAgeHint = prefs.getBoolean("age", false);
	showNameHint = prefs.getBoolean("name", false);
	showPhoneHint = prefs.getBoolean("phone", false);
	showRemarkHint = prefs.getBoolean("remark", false);
	showSearchHint = prefs.getBoolean("search", false);
}
/**
 * Returning false leaves the touch unconsumed, so other handlers still receive it.
 */
@Override
public boolean onTouch(View view, MotionEvent event) {
	setSoftInputAdjust();
	return false;
}
/**
 * Returns to a black pen at the width saved before the last eraser choice and re-enables the size
 * button. If selectEraser never ran, the saved width is 0, which Paint draws as a one-pixel
 * hairline.
 */
public void selectPen(){
	strokeColor = Color.BLACK;
	strokeSize = 2;
	setPenStyle(strokeColor, getSavedStrokeWidth());
	strokePaint.setColor(penColor);
	strokePaint.setStrokeWidth(strokeWidthValue);
	strokePaint.setXfermode(null);
	toolMode = 0;
	eraseButton.setBackgroundResource(R.drawable.erase_btn_click);
	sizeButton.setEnabled(true);
	loadRoundBrush(50);
}
}
