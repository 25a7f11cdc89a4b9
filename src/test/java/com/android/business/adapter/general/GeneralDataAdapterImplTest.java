/*
 * Robolectric tests for GeneralDataAdapterImpl through its interface. The FTP server and user
 * organisation getters must return fixed fields. sendGeneralJsonReq must either return the reply's
 * params as JSON text or raise BusinessException.
 */
package com.android.business.adapter.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.exception.BusinessException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralDataAdapterImplTest {

    private final GeneralDataAdapterInterface adapter = GeneralDataAdapterImpl.getInstance();

    @Test
    public void ftpInfoAndUserOrganisationAreRead() throws Exception {
        FtpServerInfo ftp = adapter.getFtpServerInfo();
        assertEquals("ftp://127.0.0.1:2121/snapshot", ftp.url);
        assertEquals("ftpuser", ftp.userName);
        assertEquals("ftp123", ftp.password);

        PltOrgUserInfo user = adapter.getUserOrgInfo();
        assertEquals("admin", user.userName);
        assertEquals("001", user.orgCode);
        assertEquals("园区", user.orgName);
    }

    @Test
    public void generalJsonRequestReturnsParamsAsTextOrRaisesThePlatformError() throws Exception {
        // Only the params part comes back as text, so after parsing, name and status are top-level
        // keys.
        String text = adapter.sendGeneralJsonReq("channel.getInfo",
                new JSONObject().put("id", "1002$1$0$0"), 5000, 1);
        JSONObject params = new JSONObject(text);
        assertEquals("装置区全景", params.getString("name"));
        assertEquals("0", params.getString("status"));

        try {
            adapter.sendGeneralJsonReq("channel.getInfo", new JSONObject().put("id", "x"), 5000, 1);
            fail();
        } catch (BusinessException e) {
            assertEquals(15, e.errorCode);
            // The error text reaches the exception message unchanged, so callers can show it
            // directly.
            assertEquals("unknown channel", e.getMessage());
        }
        try {
            // A different method name must raise 17, not 15, so each failure keeps its own code.
            adapter.sendGeneralJsonReq("device.reboot", new JSONObject(), 5000, 1);
            fail();
        } catch (BusinessException e) {
            assertEquals(17, e.errorCode);
        }
    }
}
