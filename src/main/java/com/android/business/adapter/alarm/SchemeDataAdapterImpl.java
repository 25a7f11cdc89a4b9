/*
 * Connects alarm scheme operations to AlarmManager and turns its numeric results into
 * BusinessException failures. getSchemeDetail does the real work: it fetches a scheme file, parses
 * its XML with SchemeFileXMLParser into an AlarmSchemeDetail, then fills in the database ID,
 * state, name and time template from the fetch response. The other methods forward their arguments
 * and throw when the native call returns anything but 0.
 */
package com.android.business.adapter.alarm;

import com.android.business.dpsdk.AlarmManager;
import com.android.business.dpsdk.entity.SchemeDetailResp;
import com.android.business.dpsdk.entity.SchemeInfoXML;
import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;
import com.example.dhcommonlib.a.a;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class SchemeDataAdapterImpl implements SchemeDataAdapterInterface{
    private final static String TAG = SchemeDataAdapterImpl.class.getSimpleName();
    
    /**
     * The JVM creates the instance once, when getInstance first touches this holder class.
     */
    static class Instance{
        static SchemeDataAdapterImpl instance = new SchemeDataAdapterImpl();
    }
    public static SchemeDataAdapterImpl getInstance(){
        return Instance.instance;
    }
    
    
    @Override
    public List<SchemeBaseInfo> getSchemeList() throws BusinessException {
       return AlarmManager.getSchemeList();
    }

    @Override
    public AlarmSchemeDetail getSchemeDetail(int id) throws BusinessException {
        SchemeDetailResp resp = AlarmManager.getSchemeFile(id);

        
        // A missing response and a non-zero result are both reported as code 13, so the native
        // code is lost.
        if(resp==null || resp.result!=0){
            throw new BusinessException(13);
        }else{
            a.c(TAG, "getSchemeDetail " +id +"xml ok");
            String schemeXml = resp.mSchemeXML;
            // A null or empty scheme body fails with code 10 before any parsing is tried.
            if(schemeXml==null || schemeXml.length()<=0){
                throw new BusinessException(10);
            }
            // String.getBytes uses the platform default charset, so the XML is read in that
            // encoding.
            InputStream is = new ByteArrayInputStream(schemeXml.getBytes());
            SchemeFileXMLParser parser = new SchemeFileXMLParser();
            SchemeInfoXML schemeInfo = null;
            try {
                schemeInfo = parser.parse(is);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                a.b(TAG, "parse scheme xml failed, id = " + id);
                throw new BusinessException(7);
            } catch (IOException e) {
                e.printStackTrace();
                a.b(TAG, "parse scheme xml failed, id = " + id);
                throw new BusinessException(7);
            }
            
            
            AlarmSchemeDetail schemeDetail = schemeInfo.covSchemeXMLBeanToDetail();
            // The raw XML is kept on the detail, and fields the XML does not supply come from the
            // response.
            schemeDetail.setSchemeXmlData(schemeXml);
            schemeDetail.schemeDBId = resp.mDBID;
            schemeDetail.enumState = resp.mState;
            schemeDetail.schemeName = resp.mName;
            schemeDetail.timeTemplate = resp.mTemplateId;
            return schemeDetail;
        }
       
    }
    @Override
    public void setSchemeEnable(String schemeId) throws BusinessException {
        int ret = AlarmManager.setSchemeEnable(schemeId);
        // Any non-zero result is reported as 9002 without the native code.
        if(ret != 0){
            a.c(TAG, "send open scheme failed scheme ["+ schemeId + "]");
            throw new BusinessException(9002);
        }
    }
    
    @Override
    public int saveScheme(int id,String name,int timeTemplate,int enable,String schemeFileXml,String assistFileXml) throws BusinessException {
        int ret = AlarmManager.saveScheme(id,name,timeTemplate, enable, schemeFileXml, assistFileXml);
        // Unlike setSchemeEnable, the exception keeps the raw code beside the converted one;
        // success always returns 0.
        if(ret!=0){
            throw new BusinessException(ErrorCodeConvertor.convert(ret),ret);
        }
        return 0;
    }
    
    @Override
    public int delScheme(int id) throws BusinessException{
        int ret = AlarmManager.delScheme(id);
        if(ret !=0){
            throw new BusinessException(ErrorCodeConvertor.convert(ret),ret);
        }
        return 0;
    }

}
