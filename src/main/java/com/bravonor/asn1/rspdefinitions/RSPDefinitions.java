/*
 * Holds module-level ASN.1 object identifier constants as static fields of an abstract class, so
 * they are reached through the class name and the class itself cannot be instantiated.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.ASN1Module;
import com.obvivia.asn1.ObjectIdentifier;

public abstract class RSPDefinitions extends ASN1Module {

    /**
     * Each identifier is created once when the class loads, from the byte array written inline.
     * Every use of the constant refers to that one shared instance.
     */
    public static final ObjectIdentifier id_rsp = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rsp_cert_objects = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspExt = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_ci = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_euicc = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_eum = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_dp_tls = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_dp_auth = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_dp_pb = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_ds_tls = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rspRole_ds_auth = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rsp_expDate = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rsp_totalPartialCrlNumber = new ObjectIdentifier(new byte[] {
    });

    public static final ObjectIdentifier id_rsp_partialCrlNumber = new ObjectIdentifier(new byte[] {
    });

}
