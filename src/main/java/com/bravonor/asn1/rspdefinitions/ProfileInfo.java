/*
 * Holds one ASN.1 profile record as a SEQUENCE of thirteen components in the inherited mComponents
 * array, each at a fixed index from 0 (iccid) to 12 (profilePolicyRules). Typed get, set, has and
 * delete methods read and write those slots. initComponents and createInstance build fresh empty
 * component objects for the same indexes. The static SequenceInfo describes each field's type,
 * constraints and tag-to-index lookups, and both getTypeInfo methods return it. Index order must
 * agree across the array, the accessors, createInstance and the metadata.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

/**
 * Every accessor group addresses a literal array index, so reordering or inserting a field means
 * renumbering the accessors, initComponents, createInstance, the FieldsList entries and the tag
 * decoders together.
 */
public class ProfileInfo extends Sequence {
   /**
    * Shared default for profileClass, built from value 2, which the metadata below names
    * operational. The same object is passed to the profileClass field entry as that field's
    * default.
    */
   public static final ProfileClass profileClass__default = new ProfileClass(2);

   /**
    * All thirteen slots start as null, as Java arrays always do. Call initComponents or the
    * setters before reading, since the getters cast and return whatever the slot holds.
    */
   public ProfileInfo() {
      this.mComponents = new AbstractData[13];
   }

   /**
    * Fills every slot in field order from the arguments as given. A null argument is stored as
    * null in its slot, and a null profileClass is not replaced by the default here.
    */
   public ProfileInfo(Iccid iccid, OctetTo16 isdpAid, ProfileState profileState, UTF8String16 profileNickname, UTF8String16 serviceProviderName, UTF8String16 profileName, IconType iconType, OctetString icon, ProfileClass profileClass, ProfileInfo.NotificationConfigurationInfo notificationConfigurationInfo, OperatorID profileOwner, DpProprietaryData dpProprietaryData, PprIds profilePolicyRules) {
      this.mComponents = new AbstractData[13];
      this.setIccid(iccid);
      this.setIsdpAid(isdpAid);
      this.setProfileState(profileState);
      this.setProfileNickname(profileNickname);
      this.setServiceProviderName(serviceProviderName);
      this.setProfileName(profileName);
      this.setIconType(iconType);
      this.setIcon(icon);
      this.setProfileClass(profileClass);
      this.setNotificationConfigurationInfo(notificationConfigurationInfo);
      this.setProfileOwner(profileOwner);
      this.setDpProprietaryData(dpProprietaryData);
      this.setProfilePolicyRules(profilePolicyRules);
   }

   /**
    * Places a new, empty object of each field's type into all thirteen slots, overwriting anything
    * already set. The types and their order match createInstance.
    */
   public void initComponents() {
      this.mComponents[0] = new Iccid();
      this.mComponents[1] = new OctetTo16();
      this.mComponents[2] = new ProfileState();
      this.mComponents[3] = new UTF8String16();
      this.mComponents[4] = new UTF8String16();
      this.mComponents[5] = new UTF8String16();
      this.mComponents[6] = new IconType();
      this.mComponents[7] = new OctetString();
      this.mComponents[8] = new ProfileClass();
      // Slot 9 takes the nested list class declared at the end of this class, not a standalone
      // type.
      this.mComponents[9] = new ProfileInfo.NotificationConfigurationInfo();
      this.mComponents[10] = new OperatorID();
      this.mComponents[11] = new DpProprietaryData();
      this.mComponents[12] = new PprIds();
   }

   /**
    * Returns a fresh empty component for the given field index, using the same index-to-type
    * mapping as initComponents, but it stores nothing in mComponents. Indexes 3, 4 and 5 all yield
    * UTF8String16, so which field is meant comes from the index, not the type.
    */
   public AbstractData createInstance(int member) {
      AbstractData result = null;
      switch(member) {
      case 0:
         result = new Iccid();
         break;
      case 1:
         result = new OctetTo16();
         break;
      case 2:
         result = new ProfileState();
         break;
      case 3:
         result = new UTF8String16();
         break;
      case 4:
         result = new UTF8String16();
         break;
      case 5:
         result = new UTF8String16();
         break;
      case 6:
         result = new IconType();
         break;
      case 7:
         result = new OctetString();
         break;
      case 8:
         result = new ProfileClass();
         break;
      case 9:
         result = new ProfileInfo.NotificationConfigurationInfo();
         break;
      case 10:
         result = new OperatorID();
         break;
      case 11:
         result = new DpProprietaryData();
         break;
      case 12:
         result = new PprIds();
         break;
      // Any index outside 0 to 12, for example 13 or -1, ends here with an InternalError rather
      // than a null result.
      default:
         throw new InternalError("AbstractCollection.createInstance()");
      }

      return result;
   }

   /**
    * Returns the slot reference itself, not a copy, so changes to the returned object change this
    * record. The same holds for every other plain getter below.
    */
   public Iccid getIccid() {
      return (Iccid)this.mComponents[0];
   }

   /**
    * Setters store the argument reference directly with no copy and no constraint check. Limits
    * such as the size bounds declared in the metadata are not applied here.
    */
   public void setIccid(Iccid arg) {
      this.mComponents[0] = arg;
   }

   /**
    * Presence comes from the inherited componentIsPresent for index 0. The has and delete methods
    * of the other fields follow the same pattern with their own index.
    */
   public boolean hasIccid() {
      return this.componentIsPresent(0);
   }

   public void deleteIccid() {
      this.setComponentAbsent(0);
   }

   /**
    * The metadata bounds isdpAid to sizes 1 through 16, so unlike the string fields it has no
    * empty case.
    */
   public OctetTo16 getIsdpAid() {
      return (OctetTo16)this.mComponents[1];
   }

   public void setIsdpAid(OctetTo16 arg) {
      this.mComponents[1] = arg;
   }

   public boolean hasIsdpAid() {
      return this.componentIsPresent(1);
   }

   public void deleteIsdpAid() {
      this.setComponentAbsent(1);
   }

   /**
    * The metadata enumerates ProfileState as disabled 0 and enabled 1.
    */
   public ProfileState getProfileState() {
      return (ProfileState)this.mComponents[2];
   }

   public void setProfileState(ProfileState arg) {
      this.mComponents[2] = arg;
   }

   public boolean hasProfileState() {
      return this.componentIsPresent(2);
   }

   public void deleteProfileState() {
      this.setComponentAbsent(2);
   }

   /**
    * Nickname, service provider name and profile name share the UTF8String16 type. The metadata
    * gives them upper size bounds of 64, 32 and 64 respectively, each with a lower bound of 0.
    */
   public UTF8String16 getProfileNickname() {
      return (UTF8String16)this.mComponents[3];
   }

   public void setProfileNickname(UTF8String16 arg) {
      this.mComponents[3] = arg;
   }

   public boolean hasProfileNickname() {
      return this.componentIsPresent(3);
   }

   public void deleteProfileNickname() {
      this.setComponentAbsent(3);
   }

   public UTF8String16 getServiceProviderName() {
      return (UTF8String16)this.mComponents[4];
   }

   public void setServiceProviderName(UTF8String16 arg) {
      this.mComponents[4] = arg;
   }

   public boolean hasServiceProviderName() {
      return this.componentIsPresent(4);
   }

   public void deleteServiceProviderName() {
      this.setComponentAbsent(4);
   }

   public UTF8String16 getProfileName() {
      return (UTF8String16)this.mComponents[5];
   }

   public void setProfileName(UTF8String16 arg) {
      this.mComponents[5] = arg;
   }

   public boolean hasProfileName() {
      return this.componentIsPresent(5);
   }

   public void deleteProfileName() {
      this.setComponentAbsent(5);
   }

   /**
    * The metadata enumerates IconType as jpg 0 and png 1. The icon at index 7 is an octet string
    * bounded to sizes 0 through 1024.
    */
   public IconType getIconType() {
      return (IconType)this.mComponents[6];
   }

   public void setIconType(IconType arg) {
      this.mComponents[6] = arg;
   }

   public boolean hasIconType() {
      return this.componentIsPresent(6);
   }

   public void deleteIconType() {
      this.setComponentAbsent(6);
   }

   public OctetString getIcon() {
      return (OctetString)this.mComponents[7];
   }

   public void setIcon(OctetString arg) {
      this.mComponents[7] = arg;
   }

   public boolean hasIcon() {
      return this.componentIsPresent(7);
   }

   public void deleteIcon() {
      this.setComponentAbsent(7);
   }

   // Falls back to a copy of the default (operational) when the field is absent
   public ProfileClass getProfileClass() {
      // In the absent case the clone is returned without being stored in slot 8, so changing it
      // leaves this record's state untouched.
      return this.hasProfileClass() ? (ProfileClass)this.mComponents[8] : (ProfileClass)profileClass__default.clone();
   }

   public void setProfileClass(ProfileClass arg) {
      this.mComponents[8] = arg;
   }

   /**
    * Stores the shared static default object itself, not a clone as the absent-field path of
    * getProfileClass does.
    */
   public void setProfileClassToDefault() {
      this.setProfileClass(profileClass__default);
   }

   public boolean hasProfileClass() {
      return this.componentIsPresent(8);
   }

   public void deleteProfileClass() {
      this.setComponentAbsent(8);
   }

   /**
    * A constant answer: the profileClass field declares a default, whether or not this record
    * holds a value for it.
    */
   public boolean hasDefaultProfileClass() {
      return true;
   }

   /**
    * The list type is the nested class below, whose elements are
    * NotificationConfigurationInformation objects.
    */
   public ProfileInfo.NotificationConfigurationInfo getNotificationConfigurationInfo() {
      return (ProfileInfo.NotificationConfigurationInfo)this.mComponents[9];
   }

   public void setNotificationConfigurationInfo(ProfileInfo.NotificationConfigurationInfo arg) {
      this.mComponents[9] = arg;
   }

   public boolean hasNotificationConfigurationInfo() {
      return this.componentIsPresent(9);
   }

   public void deleteNotificationConfigurationInfo() {
      this.setComponentAbsent(9);
   }

   public OperatorID getProfileOwner() {
      return (OperatorID)this.mComponents[10];
   }

   public void setProfileOwner(OperatorID arg) {
      this.mComponents[10] = arg;
   }

   public boolean hasProfileOwner() {
      return this.componentIsPresent(10);
   }

   public void deleteProfileOwner() {
      this.setComponentAbsent(10);
   }

   /**
    * In the metadata, the profileOwner and dpProprietaryData fields refer to their own types'
    * field lists and tag decoders by qualified name rather than repeating them here.
    */
   public DpProprietaryData getDpProprietaryData() {
      return (DpProprietaryData)this.mComponents[11];
   }

   public void setDpProprietaryData(DpProprietaryData arg) {
      this.mComponents[11] = arg;
   }

   public boolean hasDpProprietaryData() {
      return this.componentIsPresent(11);
   }

   public void deleteDpProprietaryData() {
      this.setComponentAbsent(11);
   }

   /**
    * profilePolicyRules is a bit string. The metadata names bit 0 pprUpdateControl and bits 1 to 3
    * ppr1, ppr2 and ppr3.
    */
   public PprIds getProfilePolicyRules() {
      return (PprIds)this.mComponents[12];
   }

   public void setProfilePolicyRules(PprIds arg) {
      this.mComponents[12] = arg;
   }

   public boolean hasProfilePolicyRules() {
      return this.componentIsPresent(12);
   }

   public void deleteProfilePolicyRules() {
      this.setComponentAbsent(12);
   }

   /**
    * Returns the same static SequenceInfo as getStaticTypeInfo, so every instance shares one
    * metadata object.
    */
   public TypeInfo getTypeInfo() {
      return c_typeinfo;
   }

   public static TypeInfo getStaticTypeInfo() {
      return c_typeinfo;
   }

   /**
    * Built once in the static block below during class initialization, before any instance method
    * can run.
    */
   private static final SequenceInfo c_typeinfo;

   // ASN.1 metadata: field descriptions and tag decoders for the OSS runtime
   static {
      // Each SequenceFieldInfo pairs a field name with its index and type description, and that
      // index must equal the mComponents slot used by the accessors. The TagDecoders list holds
      // thirteen decoders, and decoder k maps the tags of fields k through 12 to their indexes.
      // The first decoder lists all thirteen fields, the second drops iccid, and the last lists
      // only profilePolicyRules. Field tags match their decoder entries; for example, tag -32746,
      // declared by NotificationConfigurationInfo, maps to index 9.
      c_typeinfo = new SequenceInfo(new Tags(new short[]{-16381}), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfo"), new QName("RSPDefinitions", "ProfileInfo"), 798743, null, new FieldsList(new SequenceFieldInfo[]{new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "Iccid")), "iccid", 0, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{16399}), new QName("com.bravonor.asn1.rspdefinitions", "OctetTo16"), new QName("RSPDefinitions", "OctetTo16"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "isdpAid", 1, 3, null), new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[]{-32656}), new QName("com.bravonor.asn1.rspdefinitions", "ProfileState"), new QName("RSPDefinitions", "ProfileState"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("disabled", 0L), new MemberListElement("enabled", 1L)}))), "profileState", 2, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32752}), new QName("com.obvivia.asn1", "UTF8String16"), new QName("builtin", "UTF8String16"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), new INTEGER(64), 0))), null)), "profileNickname", 3, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32751}), new QName("com.obvivia.asn1", "UTF8String16"), new QName("builtin", "UTF8String16"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), new INTEGER(32), 0))), null)), "serviceProviderName", 4, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32750}), new QName("com.obvivia.asn1", "UTF8String16"), new QName("builtin", "UTF8String16"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), new INTEGER(64), 0))), null)), "profileName", 5, 3, null), new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[]{-32749}), new QName("com.bravonor.asn1.rspdefinitions", "IconType"), new QName("RSPDefinitions", "IconType"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("jpg", 0L), new MemberListElement("png", 1L)}))), "iconType", 6, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]{-32748}), new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), new INTEGER(1024), 0))), null)), "icon", 7, 3, null), new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[]{-32747}), new QName("com.bravonor.asn1.rspdefinitions", "ProfileClass"), new QName("RSPDefinitions", "ProfileClass"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("test", 0L), new MemberListElement("provisioning", 1L), new MemberListElement("operational", 2L)}))), "profileClass", 8, 3, profileClass__default), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfo$NotificationConfigurationInfo")), "notificationConfigurationInfo", 9, 3, null), new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[]{-32745}), new QName("com.bravonor.asn1.rspdefinitions", "OperatorID"), new QName("RSPDefinitions", "OperatorID"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "OperatorID")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "OperatorID")), 0)), "profileOwner", 10, 3, null), new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[]{-32744}), new QName("com.bravonor.asn1.rspdefinitions", "DpProprietaryData"), new QName("RSPDefinitions", "DpProprietaryData"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "DpProprietaryData")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "DpProprietaryData")), 0)), "dpProprietaryData", 11, 3, null), new SequenceFieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[]{-32743}), new QName("com.bravonor.asn1.rspdefinitions", "PprIds"), new QName("RSPDefinitions", "PprIds"), 798739, null, null, new MemberList(new MemberListElement[]{new MemberListElement("pprUpdateControl", 0L), new MemberListElement("ppr1", 1L), new MemberListElement("ppr2", 2L), new MemberListElement("ppr3", 3L)}))), "profilePolicyRules", 12, 3, null)}), 0, new TagDecoders(new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32752, 3), new TagDecoderElement((short)-32751, 4), new TagDecoderElement((short)-32750, 5), new TagDecoderElement((short)-32749, 6), new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12), new TagDecoderElement((short)-32656, 2), new TagDecoderElement((short)16399, 1), new TagDecoderElement((short)16410, 0)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32752, 3), new TagDecoderElement((short)-32751, 4), new TagDecoderElement((short)-32750, 5), new TagDecoderElement((short)-32749, 6), new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12), new TagDecoderElement((short)-32656, 2), new TagDecoderElement((short)16399, 1)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32752, 3), new TagDecoderElement((short)-32751, 4), new TagDecoderElement((short)-32750, 5), new TagDecoderElement((short)-32749, 6), new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12), new TagDecoderElement((short)-32656, 2)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32752, 3), new TagDecoderElement((short)-32751, 4), new TagDecoderElement((short)-32750, 5), new TagDecoderElement((short)-32749, 6), new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32751, 4), new TagDecoderElement((short)-32750, 5), new TagDecoderElement((short)-32749, 6), new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32750, 5), new TagDecoderElement((short)-32749, 6), new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32749, 6), new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32748, 7), new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32747, 8), new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32746, 9), new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32745, 10), new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32744, 11), new TagDecoderElement((short)-32743, 12)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32743, 12)})}), 0);
   }

   /**
    * A SEQUENCE OF list of NotificationConfigurationInformation elements. The outer record stores
    * one instance of it in slot 9.
    */
   public static class NotificationConfigurationInfo extends SequenceOf<NotificationConfigurationInformation> {
      /**
       * This list's own metadata, separate from the outer c_typeinfo with the same name, which it
       * shadows inside this class.
       */
      private static final ContainerInfo c_typeinfo;

      static {
         // The element type is named by reference rather than embedded. The tag here is the one
         // the outer decoders map to index 9.
         c_typeinfo = new ContainerInfo(new Tags(new short[]{-32746}), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfo$NotificationConfigurationInfo"), new QName("builtin", "SEQUENCE OF"), 798739, null, null, new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "NotificationConfigurationInformation")));
      }

      public static TypeInfo getStaticTypeInfo() {
         return c_typeinfo;
      }

      public NotificationConfigurationInfo() {
      }

      /**
       * Starts the list with the given elements through the inherited array constructor.
       */
      public NotificationConfigurationInfo(NotificationConfigurationInformation[] arrayInit) {
         super(arrayInit);
      }

      public TypeInfo getTypeInfo() {
         return c_typeinfo;
      }

      /**
       * Returns a new empty element on each call. It takes no index because every element shares
       * one type, unlike the outer createInstance(int).
       */
      public AbstractData createInstance() {
         return new NotificationConfigurationInformation();
      }
   }
}
