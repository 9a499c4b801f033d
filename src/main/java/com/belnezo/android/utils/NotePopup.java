/*
 * Builds a keypad whose three panels are made from strings and whose five fixed keys all report to
 * one onClick. A click switches the visible panel, edits the anchor's text, saves through
 * FingerPaint or moves focus, and typed text reaches the field's watchers through the EditText
 * itself. The static shown field links all instances, so building a fresh pad for each focus keeps
 * only one on screen.
 */
package com.belnezo.android.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belnezo.prescriptionmodel.FingerPaint;
import com.belnezo.prescriptionmodel.R;

/**
 * On-screen pad shown beside the EditText given as anchor. A key appends its tag to the anchor, so
 * the field's own watchers check and store what is typed. One panel shows at a time: letters,
 * digits, or the marks that notes take beyond letters.
 */
public class NotePopup extends PopupWindow implements View.OnClickListener {
	/**
	 * FingerPaint's focus, touch and search listeners enable or disable modeSwitchKey and
	 * noteButton for each field.
	 */
	public Button modeSwitchKey;
	public Button noteButton;
	public Button saveButton;
	private Button backKey;
	private Button nextKey;
	private LinearLayout letterKeys, digitKeys, markKeys;
	private FingerPaint paint;
	private EditText anchor;
	/**
	 * The pad on screen, dismissed when another one is shown.
	 */
	private static NotePopup shown;

	/**
	 * Builds a pad with no content, anchor, panels or keys; of the panel methods only reset checks
	 * for this case.
	 */
	public NotePopup(int width, int height) {
		super(width, height);
	}

	/**
	 * The anchor must be an EditText or the cast throws. Panels are filled before the fixed keys
	 * are bound, and initKeys runs last so the pad opens on letters.
	 */
	public NotePopup(FingerPaint paint, View anchor) {
		super(LayoutInflater.from(paint).inflate(R.layout.note_popup, null),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.paint = paint;
		this.anchor = (EditText) anchor;
		View pad = getContentView();
		letterKeys = addKeys((LinearLayout) pad.findViewById(R.id.keys_letters), "qwertyuiop", "asdfghjkl", "zxcvbnm ");
		digitKeys = addKeys((LinearLayout) pad.findViewById(R.id.keys_digits), "123", "456", "7890");
		markKeys = addKeys((LinearLayout) pad.findViewById(R.id.keys_marks), ".,'");
		modeSwitchKey = bindKey(pad, R.id.key_mode);
		noteButton = bindKey(pad, R.id.key_note);
		saveButton = bindKey(pad, R.id.key_save);
		backKey = bindKey(pad, R.id.key_back);
		nextKey = bindKey(pad, R.id.key_next);
		initKeys();
	}

	private Button bindKey(View pad, int id) {
		Button key = (Button) pad.findViewById(id);
		key.setOnClickListener(this);
		return key;
	}

	/**
	 * Each string is a row of keys, each key carrying its character as its tag.
	 */
	private LinearLayout addKeys(LinearLayout panel, String... rows) {
		for (String row : rows) {
			LinearLayout line = new LinearLayout(panel.getContext());
			for (char c : row.toCharArray()) {
				Button key = new Button(panel.getContext());
				// The space key is labelled with a word, but its tag, which is what gets appended,
				// is a single space.
				key.setText(c == ' ' ? "space" : String.valueOf(c));
				key.setTag(String.valueOf(c));
				key.setOnClickListener(this);
				line.addView(key);
			}
			panel.addView(line);
		}
		return panel;
	}

	public void show() {
		if (shown != null && shown != this) {
			shown.dismiss();
		}
		// Recorded even when nothing appears below, so the next pad shown still dismisses this
		// one.
		shown = this;
		// Not before the field's window exists: focus can arrive while the activity is created.
		if (anchor.getWindowToken() != null) {
			// Shifting right by the field's width and up by its height puts the pad's top-left
			// corner at the field's top-right corner.
			showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight());
		}
	}

	public void hide() {
		dismiss();
	}

	/**
	 * Back to the letters.
	 */
	public void reset() {
		if (letterKeys != null) {
			initKeys();
		}
	}

	public void initKeys() {
		setTextLayout();
	}

	public void setNumericLayout() {
		showPanel(digitKeys);
	}

	public void setTextLayout() {
		showPanel(letterKeys);
	}

	private void showPanel(LinearLayout panel) {
		letterKeys.setVisibility(panel == letterKeys ? View.VISIBLE : View.GONE);
		digitKeys.setVisibility(panel == digitKeys ? View.VISIBLE : View.GONE);
		markKeys.setVisibility(panel == markKeys ? View.VISIBLE : View.GONE);
	}

	/**
	 * Clears FingerPaint's edit flags, so the next entry starts fresh.
	 */
	public void resetEditState() {
		// AgeFieldWatcher and PlaceFieldWatcher save only while editingPatient is false, so after
		// this call their edits save again.
		FingerPaint.editingPatient = false;
		FingerPaint.editingExisting = false;
		FingerPaint.isNewPatient = false;
		FingerPaint.isNewPhone = false;
	}

	public void clearFields() {
		if (anchor != null) {
			anchor.setText("");
		}
	}

	@Override
	public void onClick(View key) {
		if (key == modeSwitchKey) {
			// From the marks panel the digit panel is hidden, so this goes to digits, not to
			// letters.
			showPanel(digitKeys.getVisibility() == View.VISIBLE ? letterKeys : digitKeys);
		} else if (key == noteButton) {
			showPanel(markKeys);
		} else if (key == saveButton) {
			paint.savePatient();
		} else if (key == backKey) {
			// Deletes one character at the end; an empty field is left unchanged.
			int length = anchor.getText().length();
			if (length > 0) {
				anchor.getText().delete(length - 1, length);
			}
		} else if (key == nextKey) {
			// Moves on while the form lacks a required field; with none left the pad hides.
			hide();
			// hide runs first on every click; focus moves only when isFieldNavigable accepts the
			// anchor.
			if (FingerPaint.isFieldNavigable(anchor)) {
				FingerPaint.advanceFocus(anchor);
			}
		} else {
			// Only panel keys carry tags, and every fixed key is matched above, so the tag here is
			// always a one-character string.
			anchor.append((String) key.getTag());
		}
	}
}
