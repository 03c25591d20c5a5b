/*
 * Holds one descriptor for the whole project and one shared project instance. It hands out BER or
 * DER coders built from that instance, and the default coder is the BER one.
 */
package com.bravonor.asn1;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.BERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DERCoder;
import com.obvivia.metadata.ProjectInfo;

public class Asn1 extends ASN1Project {
    private final static ProjectInfo c_projectInfo = new ProjectInfo(
        null,
        new byte[]{11,47,50,50,23,14,-119,-117,80,14,16,-20,9,-8,8,-63,-108,13,26,-55,51,-62,88,81,18,17
        ,-87,54,-47,-92,13,-93,63,-100,-100,-50,-78,-53,50,60,48,-12,90,78,112,-127,56,-47,-27,-110
        ,80,19,-115,-47,-81,-50,72,18,81,88,-62,59,-24,-65,-76,49,122,-83,-65,-53,-28,44,71,-50,-5,125,8},
        "2017/07/13");

    /**
     * This must stay after c_projectInfo. Static fields initialize in textual order, so if the two
     * were swapped, getProjectInfo would return null while this instance is being built.
     */
    private final static ASN1Project c_project = new Asn1();

    public ProjectInfo getProjectInfo()
    {
        return c_projectInfo;
    }

    public static Coder getDefaultCoder()
    {
        return createBERCoder(c_project);
    }
    public static BERCoder getBERCoder()
    {
        return createBERCoder(c_project);
    }
    public static DERCoder getDERCoder()
    {
        return createDERCoder(c_project);
    }
}
