/*
 * Drives an on-screen digit pad, built from views already in the activity's layout, that edits one
 * anchor view, which must be an EditText. show and hide set the static state and call toggle.
 * Showing focuses the anchor and keeps the system keyboard hidden; it then places the pad beside
 * the anchor's on-screen position and makes both pad layouts visible. Each pad button reports to
 * onClick: digits append their tag, Back drops the last character and Done hides the pad. Edits
 * only happen once the pad has been shown.
 */
package com.belnezo.android.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belnezo.prescriptionmodel.R;

public class NumericKeyboard implements View.OnClickListener{

	int right,bottom ;
	private Button backButton;
	
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;

	private Button button7;
	private Button button8;
	private Button button9;
	private Button button0;
	
    private Button doneButton;
	
	private RelativeLayout keyboardLayout,numericLayout;
	
	/**
	 * Static, so shared by every instance: 0 means the next toggle shows the pad, and 1 means it
	 * hides it.
	 */
	static int state; 
	private int displayWidth;
	private int screenHeight;
	private int screenWidth;

	private Activity activity;
	private View anchorView;
	/**
	 * Set to true when the pad is first shown; hiding leaves it true.
	 */
	private boolean visible = false ;
	
	
	public NumericKeyboard(Activity _activity, View anchor){

		this.activity = _activity;
		this.anchorView = anchor ;
		
		// Needs the activity's content view already set, because every button and layout is found
		// with activity.findViewById.
		setUpViews();
        keyboardLayout = (RelativeLayout)activity.findViewById(R.id.xnK1);
		numericLayout = (RelativeLayout)activity.findViewById(R.id.xKeyBoard_num);
	}
	
	/**
	 * A button with no tag appends nothing; the tag string is appended at the end of the anchor's
	 * text.
	 */
	private void appendKey(View view) {
		
		if(visible){
			String tag =(String)view.getTag(); 	
			
			if(tag != null ){
				((EditText) this.anchorView).append(tag);
			}
			
		}
	}
	
	/**
	 * Removes the last character by clearing the field and appending everything but that
	 * character, which leaves the cursor at the end; "123" becomes "12", and empty text is left as
	 * is.
	 */
	private void deleteKey(View view) {
		
		if(visible){
			CharSequence charSequence = ((EditText)this.anchorView).getText();
			
			if(charSequence != null && charSequence.length() > 0 ){
				
				((EditText) this.anchorView).setText("");
				((EditText) this.anchorView).append(charSequence.subSequence(0, charSequence.length()-1));
			}
			
		}
	}
	
	private void showKeyboard() {

		positionKeyboard();

		keyboardLayout.setVisibility(View.VISIBLE);
		numericLayout.setVisibility(View.VISIBLE);

	}
	
	private void hideKeyboard() {

		keyboardLayout.setVisibility(View.GONE);
		numericLayout.setVisibility(View.GONE);

	}
	
	private void suppressSystemKeyboard(){
		// ALWAYS_HIDDEN keeps the system soft keyboard from opening when the window or the anchor
		// gains focus.
		this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) ;
	}
	
	private void setUpViews(){
		displayWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        doneButton = (Button)this.activity.findViewById(R.id.xDone_num);
        backButton = (Button)this.activity.findViewById(R.id.xBack_num);
        button1 = (Button)this.activity.findViewById(R.id.x1_num);
        button2 = (Button)this.activity.findViewById(R.id.x2_num);
        button3 = (Button)this.activity.findViewById(R.id.x3_num);
        button4 = (Button)this.activity.findViewById(R.id.x4_num);
        button5 = (Button)this.activity.findViewById(R.id.x5_num);
        button6 = (Button)this.activity.findViewById(R.id.x6_num);
        button7 = (Button)this.activity.findViewById(R.id.x7_num);
        button8 = (Button)this.activity.findViewById(R.id.x8_num);
        button9 = (Button)this.activity.findViewById(R.id.x9_num);
        button0 = (Button)this.activity.findViewById(R.id.x0_num);
        
	    doneButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		button6.setOnClickListener(this);
		button7.setOnClickListener(this);
		button8.setOnClickListener(this);
		button9.setOnClickListener(this);
		button0.setOnClickListener(this);

	}
	
	/**
	 * Setting state to 1 makes toggle take its hide branch whatever the previous state was; show
	 * sets 0 for the show branch.
	 */
	public void hide(){
		state = 1;
		toggle() ;
	}
	
	public void show(){
		state = 0;
		toggle() ;
	}
	
	/**
	 * Always returns false. The show branch sets state to 1, so a bare toggle call alternates
	 * between showing and hiding.
	 */
	public boolean toggle() {
		if (state == 0) {
			// Records the anchor's bottom and right edges, measured within its parent.
			bottom = anchorView.getBottom();
			right = anchorView.getRight();
			anchorView.requestFocus();

			suppressSystemKeyboard() ;
			showKeyboard();

			visible = true;
			state = 1;
		} else {

			hideKeyboard();

			state = 0;

		}
		return false;
	}
	

	/**
	 * Places the pad in pixels from the anchor's top-left corner on screen, using fixed offsets.
	 */
	public void positionKeyboard() {
		
		int[] xy = new int[2];
        int x;  
        int y;  
        
        final Display display = activity.getWindowManager().getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        
        this.anchorView.getLocationOnScreen(xy);  
        x = xy[0];  
        y = xy[1];  
        
        
        
        if( this.anchorView instanceof AutoCompleteTextView){
        	
        	// An AutoCompleteTextView anchor always gets the pad 400 pixels to its right and 65
        	// below its top.
        	keyboardLayout.setX(x+400);
        	keyboardLayout.setY(y+65);
        	
        }
        else {
        	
        	 // moving keyboard to right side
            if(x > 600 ){
            	keyboardLayout.setX(x);
            	if((screenWidth - x) < 600 ){
                	keyboardLayout.setX(x-280);
            	}
            }else{
            	keyboardLayout.setX(x+50);
            }
            
            // moving keyboard to bottom
            if(y > 280 ){
            	keyboardLayout.setY(y+52);
            	if((screenHeight - y) < 355 ){
            		keyboardLayout.setY(y-312);
            	}
            }else{
            	keyboardLayout.setY(y+52);
            }
        	
            Log.v("keyboard", x +"   "+y+ "  "+keyboardLayout.getY());
        }
            
            
	}

	@Override
	public void onClick(View view) {
		
		// Done hides the pad, Back deletes one character, and any other button appends its tag.
		if ( view == doneButton || view == backButton) {
			
			if ( view == doneButton  ) {
					hide();
			} else if ( view == backButton ) {
				deleteKey(view);
			}	
		} else appendKey(view) ;
	}
	
}
