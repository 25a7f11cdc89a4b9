/*
 * Robolectric tests for SchemeDataAdapterImpl. getSchemeDetail must parse a stored scheme into
 * AlarmSchemeDetail fields and its list of sources. It must also raise BusinessException with a
 * separate code for each kind of failed lookup.
 */
package com.android.business.adapter.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.exception.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchemeDataAdapterImplTest {

    private final SchemeDataAdapterImpl adapter = SchemeDataAdapterImpl.getInstance();

    @Test
    public void schemeDetailIsParsedFromTheSchemeFile() throws Exception {
        AlarmSchemeDetail detail = adapter.getSchemeDetail(1);
        assertEquals(1, detail.schemeDBId);
        assertEquals(1, detail.enumState);
        assertEquals("夜间防区", detail.schemeName);
        assertEquals(1, detail.timeTemplate);
        assertEquals(2, detail.sources.size());
        assertEquals("1001$1$0$0", detail.sources.get(1).sourceId);
        assertEquals(3, detail.sources.get(1).alarmType);
    }

    @Test
    public void failedEmptyOrBrokenAnswersRaiseTheirCodes() throws Exception {
        assertCode(13, 99);
        // Saving an empty body makes scheme 9 exist but hold nothing, so reading it expects code
        // 10 rather than the 13 seen for the unknown id 99.
        adapter.saveScheme(9, "空预案", 1, 0, "", "");
        assertCode(10, 9);
        // A truncated XML body must give code 7 when read back.
        adapter.saveScheme(8, "坏预案", 1, 0, "<Scheme><Source id=\"1\"", "");
        assertCode(7, 8);
    }

    private void assertCode(int code, int schemeId) {
        try {
            adapter.getSchemeDetail(schemeId);
            fail();
        } catch (BusinessException e) {
            assertEquals(code, e.errorCode);
        }
    }
}
