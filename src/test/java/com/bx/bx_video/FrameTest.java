/*
 * Checks three shared helpers against the local server that TvService starts: the JSON parser
 * fills an entity or returns null, the HTTP client reports an error status to its failure
 * callback, and bitmap scaling refuses bytes that are no image. The second test relies on
 * TvService's https proxy setting to send its request to that server.
 */
package com.bx.bx_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bx.bx_video.entity.autherCode.GetAuthCodeClient;
import com.bx.bx_video.entity.autherCode.GetAuthCodeService;
import com.bx.bx_video.utils.MyBxHttp;
import com.bx.bx_video.widget.BitmapManager;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @BeforeClass
    public static void server() throws Exception {
        TvService.start();
    }

    @Test
    public void theParserFillsTheEntityOrGivesNullForTextThatIsNoJson() {
        GetAuthCodeService service = Parser.getSingleton().getParserServiceEntity(GetAuthCodeService.class,
                "{\"status\":\"2001003\",\"message\":\"sent\"}");
        assertEquals("2001003", service.getStatus());
        assertEquals("sent", service.getMessage());
        assertNull(Parser.getSingleton().getParserServiceEntity(GetAuthCodeService.class, "<html>502</html>"));
    }

    @Test
    public void anHttpErrorReachesOnFailureOnTheMainThreadWithItsCode() {
        // A one-slot array lets the callback hand its code back to the test. 0 means onFailure has
        // not run yet, so waitUntil keeps running the main looper until a nonzero code arrives.
        final int[] code = {0};
        MyBxHttp.getBXhttp().post("https://api.example:8087/tv_service/nowhere", new GetAuthCodeClient().getHttpParams(),
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        code[0] = errorNo;
                    }
                });
        TvService.waitUntil(() -> code[0] != 0);
        assertEquals(404, code[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bytesThatAreNoPictureScaleToNoBitmap() {
        // NATIVE graphics mode makes Robolectric really decode the bytes, so three arbitrary bytes
        // fail to decode and scaleBitmap returns null.
        assertNull(BitmapManager.scaleBitmap(RuntimeEnvironment.getApplication(), new byte[]{1, 2, 3}, 1f));
    }
}
