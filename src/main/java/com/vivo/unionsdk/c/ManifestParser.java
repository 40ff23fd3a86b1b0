package com.vivo.unionsdk.c;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PatternMatcher;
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
    public static ManifestInfo parseManifest(Context context, InputStream input)
    {

            if (input == null)
                return null;
            ManifestInfo manifestInfo = new ManifestInfo();
            // component and intent filter that the following nested tags belong to
            ComponentInfo currentComponent = null;
            IntentFilter currentFilter = null;
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, StringDecoder.decode("", ""));
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
            {
                String tagName = parser.getName();
                if (eventType == XmlPullParser.START_TAG)
                {
                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        String activityName = parser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(activityName))
                            activityName = activityName.replace(StringDecoder.decode("", ""), context.getPackageName());
                        ActivityInfo activity = new ActivityInfo(activityName);
                        currentComponent = activity;
                        if (!ConfigUtil.isEnabled(parser.getAttributeValue(null, StringDecoder.decode("", "")), true))
                        {
                            manifestInfo.addDisabledActivity(activity);
                        }
                        else
                        {
                            manifestInfo.addActivity(activity);
                            String themeValue = parser.getAttributeValue(null, StringDecoder.decode("", ""));
                            int themeId = 0;
                            if(!TextUtils.isEmpty(themeValue))
                            {
                                String themeName = themeValue.substring(1 + themeValue.lastIndexOf(StringDecoder.decode("", "")), themeValue.length());
                                if(!TextUtils.isEmpty(themeName)) {
                                    themeId = context.getResources().getIdentifier(themeName, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                }
                            }

                            activity.setTheme(themeId);
                        }
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        ActivityInfo alias = new ActivityInfo(parser.getAttributeValue(null, StringDecoder.decode("", "")));
                        currentComponent = alias;
                        if (!ConfigUtil.isEnabled(parser.getAttributeValue(null, StringDecoder.decode("", "")), true))
                            manifestInfo.addActivityAlias(alias);
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        ComponentInfo service = new ComponentInfo(parser.getAttributeValue(null, StringDecoder.decode("", "")));
                        currentComponent = service;
                        if (!ConfigUtil.isEnabled(parser.getAttributeValue(null, StringDecoder.decode("", "")), true))
                            manifestInfo.addService(service);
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
                        currentFilter.addAction(parser.getAttributeValue(null, StringDecoder.decode("", "")));
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        currentFilter.addCategory(parser.getAttributeValue(null, StringDecoder.decode("", "")));
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        String scheme = parser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(scheme))
                        {
                            scheme = scheme.replace(StringDecoder.decode("", ""), context.getPackageName());
                            currentFilter.addDataScheme(scheme);
                        }

                        String host = parser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(host))
                            currentFilter.addDataAuthority(host, null);
                        String path = parser.getAttributeValue(null, StringDecoder.decode("", ""));
                        if (TextUtils.isEmpty(path))
                            continue;
                        currentFilter.addDataPath(path, PatternMatcher.PATTERN_LITERAL);
                        continue;
                    }

                    if (StringDecoder.decode("", "").equals(tagName))
                    {
                        ComponentInfo receiver = new ComponentInfo(parser.getAttributeValue(null, StringDecoder.decode("", "")));
                        currentComponent = receiver;
                        manifestInfo.addReceiver(receiver);
                        continue;
                    }

                    if (!StringDecoder.decode("", "").equals(tagName))
                        continue;
                    String metaName = parser.getAttributeValue(null, StringDecoder.decode("", ""));
                    String metaValue = parser.getAttributeValue(null, StringDecoder.decode("", ""));
                    if(StringDecoder.decode("", "").equals(metaName)) {
                        metaValue = String.valueOf(StringDecoder.decode("", ""));
                    }
                    MetaDataItem metaDataItem = new MetaDataItem(metaName, metaValue);
                    manifestInfo.addMetaData(metaDataItem);
                    currentComponent = metaDataItem;
                }
            }
        }
        catch (Exception e)
        {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        finally
        {
            if (input != null)
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                }
        }
        return manifestInfo;
    }
}
