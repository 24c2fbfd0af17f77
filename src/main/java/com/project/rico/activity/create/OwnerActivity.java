/*
 * Collects owner and vehicle details for a survey and keeps them in the application-wide
 * modelSurvey held by Global. On each resume it refills the fields from modelSurvey and requests
 * the product list. It also requests a new PIN, unless one is already known. Replies handled in
 * onSuccess fill the product-type suggestions or the PIN. next() copies the fields back into
 * modelSurvey and moves on to OwnerPhotoActivity_, while back goes to MainActivity_.
 */
package com.project.rico.activity.create;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.project.rico.R;
import com.project.rico.activity.MainActivity_;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.response.ResponseListProduct;
import com.project.rico.model.response.ResponsePin;
import com.project.rico.utils.Util;
import com.project.rico.utils.Validation;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_owner)
public class OwnerActivity extends BaseActivity {
	
	/**
	 * Bound by id once the layout is inflated, so they are null before that.
	 */
	@ViewById protected EditText name, email, phonenumber,address, year, area, policenumber, textpolicenumber, chassisnumber, machinenumber, carcolor, note;
	@ViewById protected AutoCompleteTextView producttype;
	@ViewById protected TextView pin;
	/**
	 * Proceeds only when year passes Validation.checkLength with 1; the other fields are copied as
	 * entered.
	 */
	@Click protected void next() {
		if(Validation.checkLength(year, 1)) {
			// Saves the form into modelSurvey before leaving. year is parsed here, so a year that
			// is not a decimal integer throws NumberFormatException.
			setDataToGlobal();
			// finish() only marks this activity to close; the code after it still runs, so the
			// start and writeText below both happen.
			finish();
			OwnerPhotoActivity_.intent(OwnerActivity.this).start();
			
			
			((Global)getApplication()).writeText(this);
		
		}
	}
	
	/**
	 * Runs once the views are bound; focusing name puts the cursor on the first field.
	 */
	@AfterViews protected void init() {
		name.requestFocus();
	}
	
	/**
	 * Read from the launching Intent by OwnerActivity_. When sharedPin is present, no PIN is
	 * fetched.
	 */
	@Extra protected String sharedPin;
	@Extra protected Integer status;
	/**
	 * Null until a product list reply arrives, then taken from modelSurvey.
	 */
	protected Integer productId;
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Refills from modelSurvey on every resume, so returning to this screen shows what was
		// last stored.
		setData();
		// Product names are fetched on each resume, and each reply rebuilds the suggestion adapter
		// in onSuccess.
		connectionGet.getListProduct(progressDialog, this, 0);
		// A PIN is requested only when neither modelSurvey nor the Intent supplies one; in that
		// case the survey status is set to 0.
		if(((Global) getApplication()).modelSurvey.getPin() == null && sharedPin == null) {
			connectionGet.getPin(progressDialog, this);
			((Global)getApplication()).modelSurvey.setStatus(0);
		}
		// A PIN passed in the Intent is shown, replacing the stored one on screen, and sets status
		// to 1.
		if (sharedPin != null) {
			pin.setText(sharedPin);
			((Global)getApplication()).modelSurvey.setStatus(1);
			
		}
		
		
		Util.getCurLocation(this);
	}
	
	/**
	 * The police number is joined from area, number and text with single spaces, so B, 1234 and XY
	 * become "B 1234 XY".
	 */
	protected void setDataToGlobal() {
		((Global) getApplication()).modelSurvey.setPin(pin.getText().toString());
		((Global) getApplication()).modelSurvey.setName(name.getText().toString());
		((Global) getApplication()).modelSurvey.setEmail(email.getText().toString());
		((Global) getApplication()).modelSurvey.setPhonenumber(phonenumber.getText().toString());
		((Global) getApplication()).modelSurvey.setAddress(address.getText().toString());
		((Global) getApplication()).modelSurvey.setYear(Integer.parseInt(year.getText().toString()));
		((Global) getApplication()).modelSurvey.setPolicenumber(area.getText().toString() + " " + policenumber.getText().toString() + " " + textpolicenumber.getText().toString());

        ((Global) getApplication()).modelSurvey.setChassisnumber(chassisnumber.getText().toString());
        ((Global) getApplication()).modelSurvey.setMachinenumber(machinenumber.getText().toString());
        ((Global) getApplication()).modelSurvey.setColor(carcolor.getText().toString());
		((Global) getApplication()).modelSurvey.setProductType(producttype.getText().toString());
        ((Global) getApplication()).modelSurvey.setNote(note.getText().toString());

	}

	/**
	 * Runs only when modelSurvey already has a PIN; every stored value is then pushed back into
	 * its field.
	 */
	protected void setData() {
		if (((Global)getApplication()).modelSurvey.getPin() != null) {
			
		        pin.setText(((Global)getApplication()).modelSurvey.getPin().toString());
				name.setText(((Global)getApplication()).modelSurvey.getName().toString());
				
				email.setText(((Global)getApplication()).modelSurvey.getEmail().toString());
				
				phonenumber.setText(((Global)getApplication()).modelSurvey.getPhonenumber().toString());
				address.setText(((Global)getApplication()).modelSurvey.getAddress().toString());
				// The year, stored as an Integer by setDataToGlobal, is turned back into text for
				// the field.
				year.setText(((Global)getApplication()).modelSurvey.getYear().toString());
		
                // police number is stored as "area number text"
                if(((Global)getApplication()).modelSurvey.getPolicenumber().toString() != null)
		{
                        String policeNumber = ((Global)getApplication()).modelSurvey.getPolicenumber();
                        // Splitting on a space reverses setDataToGlobal. If a part itself contains
                        // a space, the later parts shift, so "B 1234 XY Z" puts "XY" in the text
                        // field and drops "Z".
                        String[] parts = policeNumber.split(" ");
		
                            // get area only
                            if(parts.length > 0){
                                    area.setText(parts[0]);
                            }
		
                            // get policenumber only
                            if(parts.length > 1){
                                    policenumber.setText(parts[1]);
                            }
		
                            // get textpolicenumber only
                            if(parts.length > 2){
                                    textpolicenumber.setText(parts[2]);
                            }
		}
		        
		      //populate to product type
			producttype.setText(((Global)getApplication()).modelSurvey.getProductType().toString());
			
		  
				chassisnumber.setText(((Global)getApplication()).modelSurvey.getChassisnumber().toString());
				
				machinenumber.setText(((Global)getApplication()).modelSurvey.getMachinenumber().toString());
				carcolor.setText(((Global)getApplication()).modelSurvey.getColor().toString());
				note.setText(((Global)getApplication()).modelSurvey.getNote().toString());
		
		}
	}
	
	@Click protected void back() {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		// Back unconditionally opens MainActivity_ and closes this screen, rather than returning
		// to whatever screen was below it.
		MainActivity_.intent(this).start();
		finish();
	}
	
	/* ************ Response Success ************ */
	@Override
	public void onSuccess(Object obj) {
		// Dispatches on the runtime type of the reply; objects of other types are ignored.
		if (obj instanceof ResponseListProduct) {
			ResponseListProduct model = (ResponseListProduct) obj;
			// The names array is sized to the reply, so three products give a three-entry array
			// filled in order through the index i.
			String [] product_type = new String[model.getData().length];
			int i = 0;
			for (ResponseListProduct product_type_data : model.getData()) {
					product_type[i] = product_type_data.getName();
					i++;
			}
			        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this,android.R.layout.simple_list_item_1,product_type);
            // Setting a new adapter replaces the previous suggestions, so repeated resumes do not
            // pile up entries.
            producttype.setAdapter(adapter);
            
           // productId is filled from modelSurvey only the first time; later replies keep the
           // existing value.
           if (productId == null) {
               productId =((Global)getApplication()).modelSurvey.getProductId();
            }
	
		} else if (obj instanceof ResponsePin) {
			ResponsePin model = (ResponsePin) obj;
			// The fetched PIN is only displayed here; it reaches modelSurvey when next() calls
			// setDataToGlobal.
			pin.setText(model.getData().getPin());
		}
	}
}
