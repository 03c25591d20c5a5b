package com.obvivia.asn1;

import com.obvivia.metadata.ProjectInfo;

/**
 * Root of a compiled ASN.1 project: it hands out coders for the project's types and holds the
 * project information (licence data and date) that decides whether a coder may encode and decode
 * the project's rigorous types.
 */
public abstract class ASN1Project
{
    protected ASN1Project()
    {
    }

    /**
     * The project information (licence data, date, PDU decoder) of the project.
     */
    public abstract ProjectInfo getProjectInfo();

    public static BERCoder createBERCoder(ASN1Project project)
    {
        return new BERCoder(project);
    }

    public static DERCoder createDERCoder(ASN1Project project)
    {
        return new DERCoder(project);
    }

    /**
     * Asked by a coder before it encodes or decodes a value of a rigorous type. The answer is
     * the project itself when the coder may go on, null when the project has no licence data,
     * the coder itself when the licence period dated in the project information is over, and
     * anything else for a licence that does not cover the coder. This runtime has no means to
     * validate licence data, so it never answers the project itself.
     */
    public Object attach(com.obvivia.coders.Coder coder)
    {
        if (getProjectInfo() == null)
            return null;
        return coder;
    }

    /**
     * The PDU decoder of the project information, or null.
     */
    public Object getPDUdecoder()
    {
        ProjectInfo info = getProjectInfo();
        return (info == null) ? null : info.getPDUDecoder();
    }
}
