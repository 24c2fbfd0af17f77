package com.project.rico;

import android.graphics.Color;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.SurveyServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' side of the server's replacement: seeds and reads it through its own endpoints, and
 * waits for the app's answers on the main looper.
 */
public final class Server {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String start() {
        try {
            return SurveyServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject call(String method, String path, String json) {
        // Every request asks start() for the base URL and appends the path directly to it, e.g.
        // base + "survey/save".
        Request.Builder request = new Request.Builder().url(start() + path);
        // A Request.Builder defaults to GET, so method only takes effect when a JSON body is
        // given.
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            // The whole answer body is parsed as one JSON object.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a survey as the back office would, and answers it with its ids. */
    public static JsonObject seed(String surveyJson) {
        // Callers get the "data" member of the save answer, not the whole answer.
        return call("POST", "survey/save", surveyJson).getAsJsonObject("data");
    }

    /**
     * A survey whose back office asks for revision of every part (statuses 1, progress 1), with
     * notes, pictures on the server, a gallery and one without pictures, one defect and a video.
     */
    public static JsonObject seedRevision(String pin, String name, int status) {
        // One uploaded picture is reused for every image field and for the video.
        String image = upload("front.jpg");
        return seed("{\"pin\":\"" + pin + "\",\"owner_name\":\"" + name + "\",\"email\":\"a@b.co\",\"phonenumber\":\"0812\","
                + "\"address\":\"Jl. Satu\",\"year\":2012,\"police_number\":\"B 1 AB\",\"chassis_number\":\"C1\",\"machine_number\":\"M1\","
                + "\"product_type\":\"MPV\",\"color\":\"Hitam\",\"note\":\"-\",\"status\":" + status + ",\"status_progress\":1,"
                + "\"status_owner\":1,\"video_status\":1,\"video_revision_note\":\"Video gelap\",\"revision_note\":\"Nama salah\",\"revisi\":\"Mohon perbaiki\","
                + "\"video\":\"" + image + "\",\"owner_photo\":{\"ktp\":\"" + image + "\",\"stnk\":\"" + image + "\",\"status\":1,\"revision_note\":\"KTP buram\"},"
                + "\"exterior\":{\"front\":\"" + image + "\",\"status\":1,\"revision_note\":\"Depan gelap\"},"
                + "\"interior\":{\"dashboard\":\"" + image + "\",\"status\":1,\"revision_note\":\"Dashboard miring\"},"
                + "\"galleries\":[{\"name\":\"Velg\",\"description\":\"Racing\",\"status\":1,\"revision_note\":\"Foto lagi\",\"images\":[{\"url\":\"" + image + "\"}]},"
                + "{\"name\":\"Kosong\",\"description\":\"-\",\"status\":0,\"images\":[]}],"
                + "\"defects\":[{\"description\":\"Baret\",\"near\":\"" + image + "\",\"mid\":\"" + image + "\",\"far\":\"" + image + "\",\"status\":1,\"revision_note\":\"Kurang jelas\"}]}");
    }

    /** Uploads a real picture as the app does, and answers the URL the server serves it at. */
    public static String upload(String name) {
        // The picture is written under java.io.tmpdir with the given name, so uploading the same
        // name again overwrites it.
        File picture = Ui.picture(new File(System.getProperty("java.io.tmpdir"), name), Color.RED);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("nama_file", name)
                .addFormDataPart("image", name, RequestBody.create(MediaType.parse("image/jpeg"), picture)).build();
        try (Response response = CLIENT.newCall(new Request.Builder().url(start() + "upload").post(body).build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).get("lokasifile").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject show(String pin) {
        return call("GET", "survey/show/" + pin, null).getAsJsonObject("data");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling the main looper runs whatever has been posted to it, including the app's
            // handling of server answers.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so one that holds on the last idle
            // still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The pause lets background network threads move on between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
