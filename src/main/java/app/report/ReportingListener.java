/*
 * Forwards each string it receives to pgla.a, together with two values from its m0_2 config.
 */
package app.report;

import android.text.TextUtils;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0_2;
import ms.bz.bd.c.Pgl.n0_2;

public final class ReportingListener implements n0_2.pgla {
    public final m0_2 config;

    public ReportingListener(m0_2 config) {
        this.config = config;
    }

    @Override // ms.bz.bd.c.Pgl.n0_2.pgla
    public final void a(String str) {
        m0_2 config = this.config;
        // Nothing is sent when config.a is -1 or the string is null or empty.
        if (config.a != -1L && !TextUtils.isEmpty(str)) {
            pgla.a(33554433, 0, config.a, str, config.b);
        }
    }
}
