/*
 * Wraps GeneralManager calls for FTP server settings, generic JSON requests and the user's
 * organization, and checks each native result code before using the data. sendGeneralJsonReq puts
 * the method name and params into one JSON envelope, sends it with the given timeout and retry
 * count, and unwraps the reply's params into a string. getUserOrgInfo parses the returned XML with
 * UserOrgXMLParser. Failures become BusinessException with either a converted code or a fixed one.
 */
package com.android.business.adapter.general;

import android.text.TextUtils;

import com.android.business.dpsdk.GeneralManager;
import com.android.business.dpsdk.entity.FtpQueryResponse;
import com.android.business.dpsdk.entity.GenJsonResp;
import com.android.business.dpsdk.entity.GeneralJsonRevInfo;
import com.android.business.dpsdk.entity.UserOrgResp;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;
import com.example.dhcommonlib.util.b;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class GeneralDataAdapterImpl implements GeneralDataAdapterInterface{

    static class Instance{
        static GeneralDataAdapterImpl instance = new GeneralDataAdapterImpl();
    }
    /**
     * Hands out the one shared instance, typed as the interface.
     */
    public static GeneralDataAdapterInterface getInstance(){
        return Instance.instance;
    }
    
    @Override
    public FtpServerInfo getFtpServerInfo() throws BusinessException {

        FtpQueryResponse resp = GeneralManager.getFtpServerInfo();
        // A zero result with no server info also throws, and then carries the converted code of 0.
        if(resp.result != 0 || resp.ftpServerInfo == null){
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result),resp.result);
        }else{
            // Only URL, user name and password are copied into a new FtpServerInfo.
            FtpServerInfo info = new FtpServerInfo();
            info.url = resp.ftpServerInfo.url;
            info.userName = resp.ftpServerInfo.userName;
            info.password = resp.ftpServerInfo.password;
            return info;
        }
    }

    @Override
    public String sendGeneralJsonReq(String method, JSONObject params,int timeout,int retry)
            throws BusinessException {
        JSONObject json = new JSONObject();
        // A JSONException here is only printed and the request is still sent; org.json drops a key
        // put with a null value, so null params leaves "params" out.
        try {
            json.put("method", method);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GenJsonResp resp = GeneralManager.generalJsonReq(json.toString(),timeout,retry);
        if(resp.result!=0){
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result),resp.result);
        }else{
            // An empty reply or the exact text "null\n" counts as no data and returns null, not an
            // error.
            if(TextUtils.isEmpty(resp.respJson) || resp.respJson.equals("null\n")){
                return null;
            }
            
            GeneralJsonRevInfo revInfo = b.a(resp.respJson, GeneralJsonRevInfo.class);
            // A failed reply throws only when it carries an error object; with result false and no
            // error, the params are still returned.
            if(!revInfo.result && revInfo.error!=null){
                throw new BusinessException(ErrorCodeConvertor.convert(revInfo.error.code),revInfo.error.message);
            }
            // Params that are not a String, such as an object or array, are turned back into JSON
            // text by Gson; null params give the text "null".
            if(!(revInfo.params instanceof String)){
               return new Gson().toJson(revInfo.params);
            }
            return (String)revInfo.params;
        }
    }

	@Override
	public PltOrgUserInfo getUserOrgInfo() throws BusinessException {

        UserOrgResp resp = GeneralManager.getUserOrg();
        if(resp==null){
            throw new BusinessException(14);
        }else{
            if(resp.result!=0 ){
                throw new BusinessException(ErrorCodeConvertor.convert(resp.result),resp.result);
            }else{
                InputStream is = new ByteArrayInputStream(resp.xml.getBytes());
                UserOrgXMLParser parser = new UserOrgXMLParser();
                try {
                    return parser.parse(is);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This line runs only when parsing threw, because a successful parse returns
                // directly.
                throw new BusinessException(12);    // xml parse error
            }
        }
	}

}
