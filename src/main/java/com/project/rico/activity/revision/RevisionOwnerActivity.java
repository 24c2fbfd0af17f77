/*
 * Shows the owner and vehicle form of a survey revision, fills it from the survey model held on
 * the Global application object, and sends edits to the server. On each resume, setData copies the
 * stored values into the fields and the product list is requested. A PIN is also requested when
 * neither the stored model nor sharedPin holds one. Saving validates the form, then writes the
 * values into the shared model and into a fresh ModelSurvey that connectionPost sends. Replies
 * arrive in onSuccess: a ResponseSurvey closes the screen and a ResponseListProduct fills the
 * product suggestions.
 */
package com.project.rico.activity.revision;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.project.rico.R;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.session.Global;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.model.response.ResponseListProduct;
import com.project.rico.model.response.ResponseSurvey;
import com.project.rico.utils.Validation;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_revision_owner)
public class RevisionOwnerActivity extends BaseActivity{

    protected Integer productId;
    /**
     * When this and the stored model's PIN are both null, onResume asks the server for a PIN.
     */
    protected String sharedPin;

    @ViewById
    protected EditText pin;

    @ViewById
    protected EditText name;

    @ViewById
    protected EditText email;

    @ViewById
    protected EditText phonenumber;

    @ViewById
    protected EditText address;

    @ViewById
    protected EditText year;

    @ViewById
    protected EditText area;

    @ViewById
    protected EditText policenumber;

    @ViewById
    protected EditText textpolicenumber;

    @ViewById
    protected EditText chassisnumber;

    @ViewById
    protected EditText machinenumber;

    @ViewById
    protected EditText carcolor;

    @ViewById
    protected EditText note;

    /**
     * Free-text field that also offers, as suggestions, the product names loaded in onSuccess.
     */
    @ViewById
    protected AutoCompleteTextView producttype;

    /**
     * Bound to the view with id save. The checks run left to right and stop at the first failure.
     * Pin, area, textpolicenumber, producttype and note are not checked and may be empty.
     */
    @Click
    protected void save(){
        if (Validation.checkLength(name, 1) && Validation.checkEmail(email) && Validation.checkLength(phonenumber, 1) &&
                Validation.checkNotes(address) && Validation.checkLength(year, 1) && Validation.checkLength(policenumber, 1) &&
                Validation.checkLength(chassisnumber, 1) && Validation.checkLength(machinenumber, 1) && Validation.checkLength(carcolor, 1)){
            // Reached only when all checks pass, which keeps parseInt on year from seeing an empty
            // string; the year field takes digits only.
            setDataToGlobal();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. If the model already has a PIN, any text typed but not yet saved
        // is replaced by the stored values.
        setData();
        ((Global) getApplication()).modelSurvey.getExterior().getFront();
        // Requested on every resume. A ResponseListProduct handled in onSuccess replaces the
        // suggestion adapter.
        connectionGet.getListProduct(progressDialog, this, 0);
        if (((Global) getApplication()).modelSurvey.getPin() == null &&  sharedPin == null){
            connectionGet.getPin(progressDialog, this);
        }
    }

    /**
     * Updates the shared model before the request is sent, so the model holds the new values even
     * if the request fails. The request itself uses the separate object built below.
     */
    protected void setDataToGlobal(){
        ((Global) getApplication()).modelSurvey.setPin(pin.getText().toString());
        ((Global) getApplication()).modelSurvey.setName(name.getText().toString());
        ((Global) getApplication()).modelSurvey.setEmail(email.getText().toString());
        ((Global) getApplication()).modelSurvey.setPhonenumber(phonenumber.getText().toString());
        ((Global) getApplication()).modelSurvey.setAddress(address.getText().toString());
        ((Global) getApplication()).modelSurvey.setYear(Integer.parseInt(year.getText().toString()));
        ((Global) getApplication()).modelSurvey.setPolicenumber(area.getText().toString() + " " + policenumber.getText().toString() + " " + textpolicenumber.getText().toString());
        ((Global) getApplication()).modelSurvey.setProductType(producttype.getText().toString());
        ((Global) getApplication()).modelSurvey.setChassisnumber(chassisnumber.getText().toString());
        ((Global) getApplication()).modelSurvey.setMachinenumber(machinenumber.getText().toString());
        ((Global) getApplication()).modelSurvey.setColor(carcolor.getText().toString());
        ((Global) getApplication()).modelSurvey.setNote(note.getText().toString());

        // A separate object that carries only the stored id plus the form values; this is the
        // object sent to the server.
        ModelSurvey modelSurvey = new ModelSurvey();
        modelSurvey.setId(((Global) getApplication()).modelSurvey.getId());
        modelSurvey.setPin(pin.getText().toString());
        modelSurvey.setName(name.getText().toString());
        modelSurvey.setEmail(email.getText().toString());
        modelSurvey.setPhonenumber(phonenumber.getText().toString());
        modelSurvey.setAddress(address.getText().toString());
        modelSurvey.setYear(Integer.parseInt(year.getText().toString()));
        // Joins the three plate parts with single spaces. For example, area B, number 1234 and
        // suffix XYZ give "B 1234 XYZ", which setData splits back into the three fields.
        modelSurvey.setPolicenumber(area.getText().toString() + " " + policenumber.getText().toString() + " " + textpolicenumber.getText().toString());
        modelSurvey.setProductType(producttype.getText().toString());
        modelSurvey.setChassisnumber(chassisnumber.getText().toString());
        modelSurvey.setMachinenumber(machinenumber.getText().toString());
        modelSurvey.setColor(carcolor.getText().toString());
        modelSurvey.setNote(note.getText().toString());

        Gson gson = new Gson();
        // Serialized only for the log line; the request below takes the object itself.
        String json = gson.toJson(modelSurvey);
        Log.e("json test", json);

        // If onSuccess receives a ResponseSurvey reply, it finishes the activity.
        connectionPost.goSetOwner(progressDialog, modelSurvey, this);
    }



    protected void setData(){

        // Without a stored PIN the fields are left as they are, including any text typed before
        // the resume.
        if (((Global) getApplication()).modelSurvey.getPin() != null){
            // police number is stored as "area number suffix"
            String[] number = ((Global) getApplication()).modelSurvey.getPolicenumber().split(" ");
            pin.setText(((Global) getApplication()).modelSurvey.getPin().toString());
            name.setText(((Global) getApplication()).modelSurvey.getName().toString());
            email.setText(((Global) getApplication()).modelSurvey.getEmail().toString());
            phonenumber.setText(((Global) getApplication()).modelSurvey.getPhonenumber().toString());
            address.setText(((Global) getApplication()).modelSurvey.getAddress().toString());
            year.setText(((Global) getApplication()).modelSurvey.getYear().toString());
            producttype.setText(((Global) getApplication()).modelSurvey.getProductType().toString());
            // Java's split drops trailing empty parts. An empty suffix ("B 1234 ") yields two
            // parts, so textpolicenumber keeps its current text. An empty area (" 1234 XYZ")
            // yields an empty first part, which clears area.
            if (number.length > 0 && number[0]!=null){
                area.setText(number[0]);
            }if (number.length > 1 && number[1]!=null){
                policenumber.setText(number[1]);
            }if (number.length > 2 && number[2]!=null){
                textpolicenumber.setText(number[2]);
            }
            chassisnumber.setText(((Global) getApplication()).modelSurvey.getChassisnumber().toString());
            machinenumber.setText(((Global) getApplication()).modelSurvey.getMachinenumber().toString());
            carcolor.setText(((Global) getApplication()).modelSurvey.getColor().toString());
            note.setText(((Global) getApplication()).modelSurvey.getNote().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen; nothing typed since the last save is written to the model.
        finish();
    }

    @Override
    public void onSuccess(Object object) {
        // The two type checks are independent of each other. A ResponseSurvey here means the owner
        // data was accepted, so the form closes.
        if (object instanceof ResponseSurvey){
            finish();
        }
        if (object instanceof ResponseListProduct){
            ResponseListProduct response = (ResponseListProduct) object;
            int index = 0;
            // The array is sized to the reply so the names keep the reply's order. Empty data
            // gives an adapter with no suggestions.
            String[] productType = new String[response.getData().length];
            for (ResponseListProduct product: response.getData()) {
                productType[index] = product.getName();
                index++;
            }

            // A new adapter is built on each reply, so the suggestions always match the latest
            // product list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, productType);
            producttype.setAdapter(adapter);
        }
    }
}
