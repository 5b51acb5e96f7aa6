package app.report;

import static org.junit.Assert.assertEquals;

import ms.bz.bd.c.Pgl.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportingListenerTest {
    private static List<String> reports() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mobsec")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void reportsTheStringWithTheConfigIdAndValue() {
        m0_2 config = new m0_2();
        config.a = 7L;
        config.b = "v";
        new ReportingListener(config).a("hello");
        assertEquals(List.of("33554433 0 7 hello v"), reports());
    }

    @Test
    public void skipsAnUnsetIdAndAnEmptyString() {
        m0_2 config = new m0_2();
        config.a = -1L;
        ReportingListener listener = new ReportingListener(config);
        listener.a("hello");
        config.a = 7L;
        listener.a("");
        listener.a(null);
        assertEquals(List.of(), reports());
    }
}
