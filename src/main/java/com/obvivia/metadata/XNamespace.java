package com.obvivia.metadata;

/**
 * An XML namespace of E-XER: its URI and the prefix preferred for it. The tokenizer keeps one
 * instance per URI, so namespaces are compared by reference.
 */
public class XNamespace
{
    /** The namespace of the ASN.1 names (X.693 "urn:oid:2.1.5.2.0.1", prefix "asn1"). */
    public static final XNamespace cASN1 = new XNamespace("urn:oid:2.1.5.2.0.1", "asn1");
    /** The empty URI: an unqualified name. */
    public static final XNamespace cNo_namespace = new XNamespace("", null);
    /** The namespace bound to the prefix "xml". */
    public static final XNamespace cXML = new XNamespace("http://www.w3.org/XML/1998/namespace", "xml");

    private final String mURI;
    private final String mPrefix;

    public XNamespace(String uri, String prefix)
    {
        mURI = uri;
        mPrefix = prefix;
    }

    public String getURI()
    {
        return mURI;
    }

    public String getPrefix()
    {
        return mPrefix;
    }

    public String toString()
    {
        return mURI;
    }
}
