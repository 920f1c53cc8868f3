/*
 * Exercises the network clients and two helpers against a local server started once for the class.
 * Files written under its folder are what requests to both hosts get back, and the server keeps
 * each POST's fields so a test can read them back through lastPost. Synchronous calls are checked
 * by the strings they return. Asynchronous calls report through Reply, whose latch the test awaits
 * before it reads the status and body. Downloads land in a fresh temporary folder for each test.
 */
package com.elrovio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrovio.net.http.HttpCallback;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {

    /**
     * Both hosts are answered from the same www folder, one over https and the other over http, so
     * each scheme is exercised.
     */
    private static final String BACKEND = "https://backend.photoapp.example";
    private static final String FEEDBACK = "http://feedback.photoapp.example";
    private static File www;

    /**
     * JUnit creates a new temporary folder before each test and deletes it afterwards, so download
     * targets never collide between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Collects what a request hands to onFailure, the one method FeedbackResponseCallback overrides. */
    static class Reply extends HttpCallback<String> {
        /**
         * A count of one means the first callback releases await; any later callback changes the
         * fields but nothing waits for it.
         */
        final CountDownLatch done = new CountDownLatch(1);
        int status;
        String body;

        @Override
        public void onFailure(int status, String body) {
            // Both fields are assigned before countDown, so once await returns, the test thread
            // sees the values set on the client's callback thread.
            this.status = status;
            this.body = body;
            done.countDown();
        }

        Reply await() throws InterruptedException {
            // Gives up after 20 seconds with "no reply" instead of hanging the build when no
            // callback ever comes.
            assertTrue("no reply", done.await(20, TimeUnit.SECONDS));
            // Returning this lets a test chain a read straight after waiting, as in
            // reply.await().status.
            return this;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Every file served below is written under the root this returns.
        www = LocalServer.start();
        serve("addata/getad.json", "{\"beautyplusad\":[]}");
        serve("feedbacks/create.json", "{\"result\":true}");
        serve("icons/ad1.png", "PNG-bytes");
        serve("files/photo.jpg", "JPG-bytes");
        // A zero-length file, used to check a reply sent without a Content-Length.
        serve("files/empty.txt", "");
    }

    private static void serve(String path, String content) throws Exception {
        File file = new File(www, path);
        // Creates folders such as addata or files first; the return value is ignored because a
        // folder that already exists yields false.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        // Reads back with the same UTF-8 charset that serve writes with.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void getReturnsTheBodyOverHttps() {
        String url = BACKEND + "/addata/getad.json?lang=en-US&debug_status=2&system=1";
        // get blocks and returns the response body as a string; the query string does not change
        // which file is served.
        assertEquals("{\"beautyplusad\":[]}", HttpClientManager.getInstance().get(url));
    }

    @Test
    public void asyncFormPostHandsStatusAndBodyToOnFailureAndTheFieldsArrive() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("soft", "beautyplusair_android");
        // The non-ASCII letter checks that the form encoding survives the round trip to the
        // server's decoded fields.
        params.put("content", "Ça marche");
        params.put("contact", "me@example.com");
        Reply reply = new Reply();
        HttpClientManager.getInstance().postWithUpload(FEEDBACK + "/feedbacks/create.json", params, null, reply);

        reply.await();
        // The status code and body of a successful request still come in through onFailure, so 200
        // is the expected value here.
        assertEquals(200, reply.status);
        assertTrue(reply.body.contains("\"result\":true"));
        // The server's record of the form fields for this path, keyed by field name.
        Properties posted = LocalServer.lastPost("/feedbacks/create.json");
        assertEquals("Ça marche", posted.getProperty("content"));
        assertEquals("me@example.com", posted.getProperty("contact"));
        assertEquals("beautyplusair_android", posted.getProperty("soft"));
    }

    @Test
    public void downloadWritesTheFileAndAnswersSuccess() throws Exception {
        File target = new File(tmp.getRoot(), "ad1.pngbak");
        // The one-shot download reports its outcome as a string, "success" here, and writes the
        // whole body to the target path.
        assertEquals("success", HttpClientManager.getInstance().downloadFile(BACKEND + "/icons/ad1.png", target.getPath()));
        assertEquals("PNG-bytes", read(target));
    }

    @Test
    public void rangeDownloadWritesTheFileAndCallsBack() throws Exception {
        File target = new File(tmp.getRoot(), "part");
        Reply reply = new Reply();
        // The served file is nine bytes long, and after this call with 0 and 8 the test expects
        // all nine bytes in the target.
        HttpClientManager.getInstance().downloadFile(FEEDBACK + "/icons/ad1.png", target.getPath(), 0, 8, reply);

        reply.await();
        // The range download puts its outcome string in the body passed to onFailure, not in a
        // return value.
        assertEquals("success", reply.body);
        assertEquals("PNG-bytes", read(target));
    }

    @Test
    public void failedRequestsReportFailure() throws Exception {
        File target = new File(tmp.getRoot(), "missing.pngbak");
        // A 404 gives "error", and the target must not be left behind as an empty or partial file.
        assertEquals("error", HttpClientManager.getInstance().downloadFile(BACKEND + "/icons/missing.png", target.getPath()));
        assertFalse(target.exists());

        // Nothing listens on port 1: the server is down.
        assertFalse(JsonValidator.isValidJson(HttpClientManager.getInstance().get("http://127.0.0.1:1/checkupdate.json")));

        Reply reply = new Reply();
        HttpClientManager.getInstance().postWithUpload(FEEDBACK + "/feedbacks/missing.json", new HashMap<String, String>(), null, reply);
        // The 404 status of the missing form target also reaches onFailure.
        assertEquals(404, reply.await().status);
    }

    @Test
    public void urlClientDownloadIsAGetAndCallsBack() throws Exception {
        File target = new File(tmp.getRoot(), "photo.jpg");
        Reply reply = new Reply();
        UrlConnectionClient.getInstance().downloadFileAsync(FEEDBACK + "/files/photo.jpg", target.getPath(), null, null, reply);

        assertEquals("success", reply.await().body);
        assertEquals(200, reply.status);
        assertEquals("JPG-bytes", read(target));
        // No POST is recorded for this path, which shows the download went out as a GET.
        assertNull(LocalServer.lastPost("/files/photo.jpg"));
    }

    @Test
    public void urlClientDownloadOfAChunkedReplyAnswersSuccess() throws Exception {
        // An empty file goes out chunked, without a Content-Length.
        File target = new File(tmp.getRoot(), "empty.txt");
        // The synchronous variant returns the same outcome string that the async one passes to the
        // callback.
        assertEquals("success", UrlConnectionClient.getInstance().downloadFileSync(FEEDBACK + "/files/empty.txt", target.getPath(), null, null));
        assertEquals("", read(target));
    }

    @Test
    public void urlClientFormPostArrivesWhole() throws Exception {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("contact", "me@example.com");
        params.put("content", "Ça marche");
        UrlConnectionClient.getInstance().postForm(FEEDBACK + "/feedbacks/create.json", params, null);

        // The fields sent from an Object-valued map arrive with the same text, including the
        // accented letter.
        Properties posted = LocalServer.lastPost("/feedbacks/create.json");
        assertEquals("me@example.com", posted.getProperty("contact"));
        assertEquals("Ça marche", posted.getProperty("content"));
    }

    @Test
    public void uniqueNameOfAFileWithoutExtensionGetsTheSuffix() throws Exception {
        // The file is created first, so its name is taken and a new one has to be built.
        tmp.newFile("README");
        // With no dot in the name, the counter is appended to the whole name: README becomes
        // README_1.
        assertEquals("README_1", FileNameUtils.buildUniqueFileName(tmp.getRoot().getPath() + "/", "README"));
    }

    @Test
    public void mapToStringOfAnEmptyMapIsEmpty() {
        // An empty map gives an empty string.
        assertEquals("", new JsonValidator().mapToString(new HashMap<String, Object>()));
    }

    @Test
    public void isValidJsonAcceptsOnlyAJsonObject() {
        assertTrue(JsonValidator.isValidJson("{\"checkupdate\":{\"version\":\"0.9.1\"}}"));
        assertFalse(JsonValidator.isValidJson("error"));
        assertFalse(JsonValidator.isValidJson(""));
        assertFalse(JsonValidator.isValidJson(null));
        // A JSON array is rejected even though it is valid JSON; only a top-level object passes,
        // and null or empty input gives false.
        assertFalse(JsonValidator.isValidJson("[{\"icon_url\":\"x\"}]"));
    }
}
