package com.project.rico.base.session;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.project.rico.model.content.ModelDefect;
import com.project.rico.model.content.ModelExterior;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.model.content.ModelInterior;
import com.project.rico.model.content.ModelOwnerPhoto;
import com.project.rico.model.content.ModelSurvey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The application: holds the survey being made or revised, and keeps the one being made as a JSON
 * draft that is restored at start.
 */
public class Global extends Application {

    /**
     * Kept in the app's private files folder.
     */
    private static final String DRAFT = "survey.json";

    public ModelSurvey modelSurvey;

    @Override
    public void onCreate() {
        super.onCreate();
        restore();
    }

    /**
     * Makes the draft, or a new survey when there is none, the survey being made.
     */
    public void restore() {
        // Cleared first so that a missing or unreadable draft falls back to a new survey.
        modelSurvey = null;
        File draft = new File(getFilesDir(), DRAFT);
        try {
            if (draft.exists()) {
                modelSurvey = new Gson().fromJson(new String(Files.readAllBytes(draft.toPath()), StandardCharsets.UTF_8), ModelSurvey.class);
            }
        } catch (IOException e) {
            // an unreadable draft is no draft
        }
        // An empty draft parses to null, so it too starts a new survey.
        if (modelSurvey == null) {
            modelSurvey = newSurvey();
        }
    }

    /**
     * Every section is present and the lists are empty arrays rather than null.
     */
    private static ModelSurvey newSurvey() {
        ModelSurvey survey = new ModelSurvey();
        survey.setExterior(new ModelExterior());
        survey.setInterior(new ModelInterior());
        survey.setOwnerPhoto(new ModelOwnerPhoto());
        survey.setGalleries(new ModelGallery[0]);
        survey.setDefects(new ModelDefect[0]);
        return survey;
    }

    public void writeText(Context context) {
        writeToFile(new Gson().toJson(modelSurvey), context);
    }

    /**
     * Writes text as the draft; "" clears it, and the next survey starts empty.
     */
    public void writeToFile(String text, Context context) {
        // Replaces the whole draft file each time.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), DRAFT))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write stops the caller instead of letting it go on as if the draft were
            // kept.
            throw new IllegalStateException(e);
        }
        // Runs only after the file is written, so the survey in memory matches the cleared draft.
        if (text.isEmpty()) {
            modelSurvey = newSurvey();
        }
    }

    /**
     * Keeps the survey that is about to be sent, so a failed send loses nothing.
     */
    public void uploadData() {
        writeText(this);
    }
}
