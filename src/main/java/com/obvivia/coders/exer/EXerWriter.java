package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractString;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.XNamespace;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes an E-XER encoding in UTF-8. A start tag stays open until its contents begin, so that
 * attributes and namespace declarations can still be added; an element without contents is
 * closed as an empty-element tag. Namespaces get a prefix (their own, or ns1, ns2, ...) that is
 * declared on the element where it is first needed. Attribute values are kept until the
 * attribute ends, so the namespace of a qualified name in them can still be declared.
 */
class EXerWriter extends XmlOutputStream
{
    private final boolean mCompact;
    private boolean mTagOpen = false;
    private StringBuilder mAttr = null;        // value of the attribute being written
    private String mAttrName = null;
    private char mAttrQuote = '"';
    private int mSavedFilter = 0;
    // namespaces in scope: uri, prefix and the depth of the element that declared them
    private final List<Object[]> mScope = new ArrayList<Object[]>();
    private final List<String> mPending = new ArrayList<String>();     // URIs to declare
    private int mPrefixCount = 0;
    // EMBED-VALUES being written: container, next index, depth of the element
    private final List<Object[]> mEmbed = new ArrayList<Object[]>();

    EXerWriter(OutputStream out, boolean compact)
    {
        super(out);
        mCompact = compact;
        setUTF8Conversion(true);
        setReplacementFilter(cREPLACE_ELEMENT_CONTENT);
    }

    boolean whitespacesNotSignificant()
    {
        return !mCompact;
    }

    boolean isCompact()
    {
        return mCompact;
    }

    public void flush() throws IOException
    {
        flushBuffer();
        mSink.flush();
    }

    // markup is written without replacements
    private void raw(String s) throws IOException
    {
        int f = mReplacementFilter;
        mReplacementFilter = 0;
        try {
            write(s);
        } catch (EncoderException e) {
            throw new IOException(e.toString());
        } finally {
            mReplacementFilter = f;
        }
    }

    private void closeTag() throws IOException
    {
        if (mTagOpen) {
            mTagOpen = false;
            raw(">");
        }
    }

    private void pendingNewline() throws IOException
    {
        if (mAddNewline) {
            mAddNewline = false;
            newLineIndent();
        }
    }

    // prefix of the namespace in scope, null when none
    private String prefixOf(String uri)
    {
        for (int i = mScope.size() - 1; i >= 0; i--) {
            if (uri.equals(mScope.get(i)[0]))
                return (String) mScope.get(i)[1];
        }
        return null;
    }

    // the prefix of the namespace, declared on the open tag when it is not in scope yet
    private String declare(String uri, String preferred) throws IOException
    {
        String p = prefixOf(uri);
        if (p != null)
            return p;
        p = preferred;
        if (p == null || p.length() == 0 || prefixInUse(p))
            p = "ns" + (++mPrefixCount);
        mScope.add(new Object[] { uri, p, Integer.valueOf(mNestingLevel - 1) });
        raw(" xmlns:" + p + "=\"" + uri + "\"");
        return p;
    }

    private boolean prefixInUse(String p)
    {
        for (int i = 0; i < mScope.size(); i++) {
            if (p.equals(mScope.get(i)[1]))
                return true;
        }
        return false;
    }

    private static boolean isNone(XNamespace ns)
    {
        return ns == null || ns.getURI() == null || ns.getURI().length() == 0;
    }

    void startElement(String name, XNamespace ns) throws IOException
    {
        if (name.length() == 0)
            throw new IOException("empty element name");
        closeTag();
        pendingNewline();
        String uri = isNone(ns) ? null : ns.getURI();
        String p = (uri == null) ? null : prefixOf(uri);
        boolean declareHere = uri != null && p == null;
        if (declareHere) {
            p = ns.getPrefix();
            if (p == null || p.length() == 0 || prefixInUse(p))
                p = "ns" + (++mPrefixCount);
        }
        raw("<" + (p == null ? name : p + ":" + name));
        mTagOpen = true;
        mNestingLevel++;
        if (declareHere) {
            mScope.add(new Object[] { uri, p, Integer.valueOf(mNestingLevel - 1) });
            raw(" xmlns:" + p + "=\"" + uri + "\"");
        }
        for (int i = 0; i < mPending.size(); i++)
            declare(mPending.get(i), null);
        mPending.clear();
    }

    void endElement(String name, XNamespace ns) throws IOException
    {
        String uri = isNone(ns) ? null : ns.getURI();
        String p = (uri == null) ? null : prefixOf(uri);
        if (!mEmbed.isEmpty() && ((Integer) mEmbed.get(mEmbed.size() - 1)[2]).intValue() == mNestingLevel)
            mEmbed.remove(mEmbed.size() - 1);
        mNestingLevel--;
        if (mTagOpen) {
            mTagOpen = false;
            raw("/>");
        } else {
            pendingNewline();
            raw("</" + (p == null ? name : p + ":" + name) + ">");
        }
        for (int i = mScope.size() - 1; i >= 0; i--) {
            if (((Integer) mScope.get(i)[2]).intValue() >= mNestingLevel)
                mScope.remove(i);
        }
        nextEmbedValue();
    }

    /**
     * An element with no contents, such as &lt;true/&gt;.
     */
    void emptyElement(String name, XNamespace ns) throws IOException, EncoderException
    {
        if (mAttr != null) {
            characters(name);
            return;
        }
        startElement(name, ns);
        endElement(name, ns);
    }

    void characters(String s) throws IOException, EncoderException
    {
        if (mAttr != null) {
            appendAttribute(s);
            return;
        }
        closeTag();
        mAddNewline = false;
        write(s);
    }

    void characters(char c) throws IOException, EncoderException
    {
        characters(String.valueOf(c));
    }

    void writeHex(byte[] b) throws IOException, EncoderException
    {
        if (mAttr != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < b.length; i++)
                sb.append(Character.toUpperCase(Character.forDigit((b[i] >> 4) & 0xF, 16)))
                  .append(Character.toUpperCase(Character.forDigit(b[i] & 0xF, 16)));
            appendAttribute(sb.toString());
            return;
        }
        closeTag();
        mAddNewline = false;
        writeHstring(b, 0, b.length);
    }

    /**
     * An element given as its XML text (the encoding of an open type), written as it is.
     */
    void writeXml(byte[] xml) throws IOException
    {
        closeTag();
        pendingNewline();
        flushBuffer();
        mSink.write(xml, 0, xml.length);
        mBytesFlushed += xml.length;
    }

    private void appendAttribute(String s)
    {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': mAttr.append("&amp;"); break;
                case '<': mAttr.append("&lt;"); break;
                case '>': mAttr.append("&gt;"); break;
                case '"': mAttr.append(mAttrQuote == '"' ? "&quot;" : "\""); break;
                case '\'': mAttr.append(mAttrQuote == '\'' ? "&apos;" : "'"); break;
                case '\t': mAttr.append("&#x9;"); break;
                case '\n': mAttr.append("&#xA;"); break;
                case '\r': mAttr.append("&#xD;"); break;
                default: mAttr.append(c);
            }
        }
    }

    void startAttribute(String name, XNamespace ns) throws IOException
    {
        startAttribute(name, isNone(ns) ? null : ns.getURI(), '"', isNone(ns) ? null : ns.getPrefix());
    }

    void startAttribute(String name, String uri, char quote) throws IOException
    {
        startAttribute(name, uri, quote, null);
    }

    private void startAttribute(String name, String uri, char quote, String preferred) throws IOException
    {
        if (!mTagOpen)
            throw new IOException("attribute " + name + " after the contents of the element");
        mAttrName = (uri == null) ? name : declare(uri, preferred) + ":" + name;
        mAttrQuote = quote;
        mAttr = new StringBuilder();
    }

    void endAttribute(String name, XNamespace ns) throws IOException
    {
        StringBuilder value = mAttr;
        mAttr = null;
        raw(" " + mAttrName + "=" + mAttrQuote);
        raw(value.toString());
        raw(String.valueOf(mAttrQuote));
    }

    /**
     * Declares the namespace on the open start tag, or on the next one.
     */
    void declareNamespace(String uri) throws IOException
    {
        if (uri == null || uri.length() == 0 || prefixOf(uri) != null)
            return;
        if (mTagOpen && mAttr == null)
            declare(uri, null);
        else if (!mPending.contains(uri))
            mPending.add(uri);
    }

    void writeQName(XNamespace ns, String localName) throws IOException, EncoderException
    {
        writeQName(isNone(ns) ? null : ns.getURI(), localName, isNone(ns) ? null : ns.getPrefix());
    }

    void writeQName(String uri, String localName) throws IOException, EncoderException
    {
        writeQName(uri, localName, null);
    }

    private void writeQName(String uri, String localName, String preferred) throws IOException, EncoderException
    {
        if (uri == null || uri.length() == 0) {
            characters(localName);
            return;
        }
        String p = prefixOf(uri);
        if (p == null) {
            if (!mTagOpen)
                throw new IOException("namespace " + uri + " is not declared");
            p = declare(uri, preferred);
        }
        characters(p + ":" + localName);
    }

    /**
     * A qualified name as element contents; its namespace has been declared on the element.
     */
    void writeQNameContent(String uri, String localName) throws IOException, EncoderException
    {
        writeQName(uri, localName, null);
    }

    void startListItem()
    {
        mSavedFilter = mReplacementFilter;
        mReplacementFilter |= cCOMPLAIN_WHITESPACE;
    }

    void endListItem()
    {
        mReplacementFilter = mSavedFilter;
    }

    void writeListSeparator() throws IOException
    {
        if (mAttr != null)
            mAttr.append(' ');
        else {
            closeTag();
            raw(" ");
        }
    }

    /**
     * The strings (EMBED-VALUES) to write around the child elements of the element being
     * written: the first one now, the next one after each child element.
     */
    void pushEmbedValues(AbstractContainer values) throws IOException
    {
        mEmbed.add(new Object[] { values, Integer.valueOf(0), Integer.valueOf(mNestingLevel) });
        nextEmbedValue();
    }

    boolean useEmbedValues()
    {
        return !mEmbed.isEmpty();
    }

    private void nextEmbedValue() throws IOException
    {
        if (mEmbed.isEmpty())
            return;
        Object[] e = mEmbed.get(mEmbed.size() - 1);
        if (((Integer) e[2]).intValue() != mNestingLevel)
            return;
        AbstractContainer values = (AbstractContainer) e[0];
        int index = ((Integer) e[1]).intValue();
        if (index < values.getSize()) {
            e[1] = Integer.valueOf(index + 1);
            try {
                characters(((AbstractString) values.getElement(index)).stringValue());
            } catch (EncoderException ex) {
                throw new IOException(ex.toString());
            }
        }
    }
}
