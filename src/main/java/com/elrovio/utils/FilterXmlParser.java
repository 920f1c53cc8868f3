/*
 * Reads an XML stream into a list of filter entities, one for each filter element, in document
 * order. It walks pull-parser events until the end of the document. The list is created at the
 * start-document event, and each filter start tag copies its known attributes into a new entity.
 * Numeric attributes go through Integer.valueOf and color through Color.parseColor, so a malformed
 * value throws out of parseFilters to the caller.
 */
package com.elrovio.utils;

import android.graphics.Color;
import android.util.Xml;

import com.elrovio.beautyplusair.entity.FilterEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FilterXmlParser {

    public static final String TAG_FILTER = "filter";

    public static final String ATTR_IMAGE = "image";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_PATH = "path";

    public static final String ATTR_INDEX = "index";
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_COLOR = "color";
    public static final String ATTR_EDIT = "edit";

    public static List<FilterEntity> parseFilters(InputStream inputStream) throws IOException,
            XmlPullParserException {
        FilterEntity filter;
        List<FilterEntity> filters = null;
        XmlPullParser parser = Xml.newPullParser();
        // The stream is read as UTF-8 and closed once the whole document is parsed.
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // A fresh pull parser reports START_DOCUMENT first, so the list exists before
                    // any tag is handled.
                    filters = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    // Filter elements are matched at any nesting depth; other tags, and attributes
                    // not listed below, are ignored.
                    if (TAG_FILTER.equals(parser.getName())) {
                        filter = new FilterEntity();
                        for (int i = 0; i < parser.getAttributeCount(); ++i) {
                            String name = parser.getAttributeName(i);
                            String value = parser.getAttributeValue(i);
                            if (ATTR_IMAGE.equals(name)) {
                                // A non-numeric value throws NumberFormatException, which is not
                                // caught here.
                                filter.setImage(Integer.valueOf(value));
                            } else if (ATTR_NAME.equals(name)) {
                                filter.setName(value);
                            } else if (ATTR_PATH.equals(name)) {
                                filter.setPath(value);
                            }else if(ATTR_INDEX.equals(name)){
                                filter.setIndex(Integer.valueOf(value));
                            }else if(ATTR_TYPE.equals(name)){
                                filter.setType(Integer.valueOf(value));
                            }else if(ATTR_COLOR.equals(name)){
                                // Accepts forms such as "#RRGGBB" or "#AARRGGBB"; "#FF0000"
                                // becomes 0xFFFF0000. An unknown color throws
                                // IllegalArgumentException.
                                filter.setColor(Color.parseColor(value));
                            }else if(ATTR_EDIT.equals(name)){
                                filter.setEdit(Integer.valueOf(value));
                            }
                        }
                        // An element is added even when it has none of the known attributes.
                        filters.add(filter);
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }
        // The caller's stream is closed here, so it cannot be read again afterwards.
        inputStream.close();
        return filters;
    }
}
