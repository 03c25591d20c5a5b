/*
 * Holds the single optional component of the ListNotificationRequest sequence, a NotificationEvent
 * bit string in slot 0 of the inherited component array. The getter and setter read and write that
 * slot. hasProfileManagementOperation and deleteProfileManagementOperation rely on the base
 * class's presence handling for the same index. The static SequenceInfo names the four bits
 * notificationInstall to notificationDelete as positions 0 to 3, and isPDU returns true for this
 * type.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

/**
 * This class corresponds to the ASN.1 type ListNotificationRequest.
 */

public class ListNotificationRequest extends Sequence {

  /* Constructors */

  public ListNotificationRequest() {
    // The single slot stays null until a setter or initComponents fills it.
    mComponents = new AbstractData[1];
  }

  public ListNotificationRequest(
    NotificationEvent profileManagementOperation
  ) {
    mComponents = new AbstractData[1];
    setProfileManagementOperation(profileManagementOperation);
  }

  /* Methods */

  public void initComponents() {
    // Fills the slot with an empty NotificationEvent and replaces any earlier value.
    mComponents[0] = new NotificationEvent();
  }

  /**
   * Only index 0 is valid; any other index throws InternalError.
   */
  public AbstractData createInstance(int fieldIndex) {
    switch(fieldIndex) {
      case 0: return new NotificationEvent();
      default: throw new InternalError("AbstractCollection.createInstance()");
    }
  }

  public NotificationEvent getProfileManagementOperation() {
    return (NotificationEvent)mComponents[0];
  }

  public void setProfileManagementOperation(NotificationEvent value) {
    // Keeps the caller's object itself rather than a copy.
    mComponents[0] = value;
  }

  public boolean hasProfileManagementOperation() {
    // Presence is asked of the base class for index 0 rather than tested against null here.
    return componentIsPresent(0);
  }

  public void deleteProfileManagementOperation() {
    // Clears the optional field through the base class's presence handling for index 0, the same
    // index hasProfileManagementOperation checks.
    setComponentAbsent(0);
  }

  /* Metadata */

  private static final SequenceInfo c_typeinfo = new SequenceInfo(
    /* tags = */ new Tags(new short[] {-32728}),
    /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "ListNotificationRequest"),
    /* module = */ new QName("RSPDefinitions", "ListNotificationRequest"),
    /* flags = */ 798743,
    /* constraint = */ null,
    /* fields = */ new FieldsList(new SequenceFieldInfo[] {
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new BitStringInfo(
          /* tags = */ new Tags(new short[] {-32767}),
          /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "NotificationEvent"),
          /* module = */ new QName("RSPDefinitions", "NotificationEvent"),
          /* flags = */ 798739,
          /* constraint = */ null,
          /* rootConstraint = */ null,
          /* namedBits = */ new MemberList(new MemberListElement[] {
            new MemberListElement("notificationInstall", 0L),
            new MemberListElement("notificationEnable", 1L),
            new MemberListElement("notificationDisable", 2L),
            new MemberListElement("notificationDelete", 3L)
          })
        )),
        /* name = */ "profileManagementOperation",
        /* tag = */ 0,
        /* number = */ 3,
        /* flags = */ null
      )
    }),
    /* extensionTypeFieldNumber = */ 0,
    /* decoders = */ new TagDecoders(new TagDecoder[] {
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32767, 0)
      })
    }),
    /* decoderFlags = */ 0
  );

  /**
   * In the shared metadata the named bits map notificationInstall, notificationEnable,
   * notificationDisable and notificationDelete to bit positions 0, 1, 2 and 3, and the decoder
   * ties tag -32767 to field 0.
   */
  public TypeInfo getTypeInfo() {
    return c_typeinfo;
  }

  public static TypeInfo getStaticTypeInfo() {
    return c_typeinfo;
  }

  /**
   * Always returns true. InitiateAuthenticationOkEs9 and InitiateAuthenticationRequest do not
   * define isPDU.
   */
  public boolean isPDU() {
    return true;
  }
}
