/*
 * Checks that ReportingListener.a logs the given string under the mobsec tag together with a and b
 * of its config. It logs nothing when a is unset or the string is empty or null.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ms.bz.bd.c.Pgl.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportingListenerTest {
    @Test
    public void reportsTheStringWithTheConfigIdAndValue() {
        m0_2 config = new m0_2();
        config.a = 7L;
        config.b = "v";
        new ReportingListener(config).a("hello");
        // The message is a fixed number, 0, the id, the string and then the value.
        assertEquals("33554433 0 7 hello v", ShadowLog.getLogsForTag("mobsec").get(0).msg);
    }

    @Test
    public void skipsAnUnsetIdAndAnEmptyString() {
        m0_2 config = new m0_2();
        ReportingListener listener = new ReportingListener(config);
        listener.a("hello");
        config.a = 7L;
        listener.a("");
        listener.a(null);
        assertTrue(ShadowLog.getLogsForTag("mobsec").isEmpty());
    }
}
