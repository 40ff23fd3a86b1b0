package com.vivo.unionsdk.c;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Xml;

import com.game.ads.StringDecoder;
import com.vivo.unionsdk.ConfigUtil;
import com.vivo.unionsdk.LogUtil;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class ManifestParser
{
    public static ManifestInfo parseManifest(Context paramContext, InputStream paramInputStream)
    {

            if (paramInputStream == null)
                return null;
            ManifestInfo localManifestInfo = new ManifestInfo();
            // component and intent filter that the following nested tags belong to
            ComponentInfo currentComponent = null;
            IntentFilter currentFilter = null;
        try
        {
            XmlPullParser localXmlPullParser = Xml.newPullParser();
            localXmlPullParser.setInput(paramInputStream, StringDecoder.decode("", ""));
            for (int i = localXmlPullParser.getEventType(); i != 1; i = localXmlPullParser.next())
            {
                String tagName = localXmlPullParser.getName();
                if (i == 2)
                {
                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        String activityName = localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(activityName))
                            activityName = activityName.replace(StringDecoder.decode("", ""), paramContext.getPackageName());
                        ActivityInfo localActivityInfo4 = new ActivityInfo(activityName);
                        currentComponent = localActivityInfo4;
                        if (!ConfigUtil.isEnabled(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")), true))
                        {
                            localManifestInfo.addDisabledActivity(localActivityInfo4);
                        }
                        else
                        {
                            localManifestInfo.addActivity(localActivityInfo4);
                            String themeValue = localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", ""));
                            int themeId = 0;
                            if(!TextUtils.isEmpty(themeValue))
                            {
                                String themeName = themeValue.substring(1 + themeValue.lastIndexOf(StringDecoder.decode("", "")), themeValue.length());
                                if(!TextUtils.isEmpty(themeName)) {
                                    themeId = paramContext.getResources().getIdentifier(themeName, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }

                            localActivityInfo4.setTheme(themeId);
                        }
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        ActivityInfo localActivityInfo3 = new ActivityInfo(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")));
                        currentComponent = localActivityInfo3;
                        if (!ConfigUtil.isEnabled(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")), true))
                            localManifestInfo.addActivityAlias(localActivityInfo3);
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        ComponentInfo localComponentInfo2 = new ComponentInfo(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")));
                        currentComponent = localComponentInfo2;
                        if (!ConfigUtil.isEnabled(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")), true))
                            localManifestInfo.addService(localComponentInfo2);
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        currentFilter = new IntentFilter();
                        if (currentComponent instanceof ActivityInfo)
                            ((ActivityInfo)currentComponent).addIntentFilter(currentFilter);
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        currentFilter.addAction(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")));
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        currentFilter.addCategory(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")));
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        String scheme = localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(scheme))
                        {
                            scheme = scheme.replace(StringDecoder.decode("", ""), paramContext.getPackageName());
                            currentFilter.addDataScheme(scheme);
                        }

                        String host = localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(host))
                            currentFilter.addDataAuthority(host, null);
                        String path = localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (TextUtils.isEmpty(path))
                            continue;
                        currentFilter.addDataPath(path, 0);
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        ComponentInfo localComponentInfo1 = new ComponentInfo(localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", "")));
                        currentComponent = localComponentInfo1;
                        localManifestInfo.addReceiver(localComponentInfo1);
                        continue;
                    }

                    if (!StringDecoder.decode("", "").equals(tagName))
                        continue;
                    String metaName = localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", ""));
                    String metaValue = localXmlPullParser.getAttributeValue(null, StringDecoder.decode("", ""));
                    if(StringDecoder.decode("", "").equals(metaName)) {
                        metaValue = String.valueOf(StringDecoder.decode("", ""));
                    }
                    MetaDataItem metaDataItem = new MetaDataItem(metaName, metaValue);
                    localManifestInfo.addMetaData((MetaDataItem)metaDataItem);
                    currentComponent = metaDataItem;
                }
            }
        }
        catch (Exception localException)
        {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), localException);
        }
        finally
        {
            if (paramInputStream != null)
                try
                {
                    paramInputStream.close();
                }
                catch (IOException localIOException)
                {
                }
        }
        return localManifestInfo;
    }
}
