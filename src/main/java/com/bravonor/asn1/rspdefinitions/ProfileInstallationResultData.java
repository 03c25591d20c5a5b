/*
 * Models an ASN.1 SEQUENCE of four components: a transaction id, notification metadata, an
 * optional object identifier and a final result. They are stored by position in the inherited
 * mComponents array. A nested CHOICE holds either a success or an error result. The getters,
 * setters, initComponents and createInstance all use the fixed slots 0 to 3, so slot order, the
 * selector cases and the field indices in the static metadata must agree. The static c_typeinfo
 * trees describe tags, names and field layout for the runtime library, and the outer metadata
 * refers to FinalResult's metadata by its qualified name.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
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
 * Object type: ProfileInstallationResultData
 */
public class ProfileInstallationResultData extends Sequence {

    /**
     * CHOICE container that keeps one value in mChosenValue and a flag naming its alternative: 1
     * means successResult and 2 means errorResult.
     */
    public static class FinalResult extends Choice {

        public static final int successResult_chosen = 1;

        public static final int errorResult_chosen = 2;

        /**
         * Builds a fresh choice already set to the success alternative, so hasSuccessResult() is
         * true and getErrorResult() returns null on the result.
         */
        public static FinalResult createFinalResultWithSuccessResult(SuccessResult successResult) {
            FinalResult result = new FinalResult();
            result.setSuccessResult(successResult);
            
            return result;
        }
        
        public boolean hasSuccessResult() {
            return (getChosenFlag() == successResult_chosen);
        }

        /**
         * Returns null rather than throwing when the flag is not 1. The cast relies on flag 1
         * being paired with a SuccessResult, as setSuccessResult does.
         */
        public SuccessResult getSuccessResult() {
            if (hasSuccessResult()) {
                return (SuccessResult) mChosenValue;
            } else {
                return null;
            }
        }

        /**
         * Replaces both the value and the flag. After a later setErrorResult call,
         * getSuccessResult returns null because the flag has moved to 2.
         */
        public void setSuccessResult(SuccessResult successResult) {
            setChosenValue(successResult);
            setChosenFlag(successResult_chosen);
        }
        
        public static FinalResult createFinalResultWithErrorResult(ErrorResult errorResult) {
            FinalResult result = new FinalResult();
            result.setErrorResult(errorResult);
            
            return result;
        }

        public boolean hasErrorResult() {
            return (getChosenFlag() == errorResult_chosen);
        }

        public ErrorResult getErrorResult() {
            if (hasErrorResult()) {
                return (ErrorResult) mChosenValue;
            } else {
                return null;
            }
        }

        public void setErrorResult(ErrorResult errorResult) {
            setChosenValue(errorResult);
            setChosenFlag(errorResult_chosen);
        }

        /**
         * Builds an empty alternative of the right class for a chosen flag. Selectors here are the
         * 1-based flags, while the metadata below numbers the alternatives from 0. Any other
         * selector raises InternalError.
         */
        public AbstractData createInstance(int selector) {
            switch (selector) {
            case successResult_chosen:
                return new SuccessResult();

            case errorResult_chosen:
                return new ErrorResult();

            default:
                throw new InternalError("Choice.createInstance()");
            }
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        // Any chosen flag beyond the known alternatives is an unknown extension
        @Override
        public final boolean hasUnknownExtension() {
            // Flag 3 or above yields true, while flags 1 and 2 (and anything lower) yield false.
            return getChosenFlag() > errorResult_chosen;
        }

        /**
         * Lists the two alternatives with 0-based indices, and its TagDecoder maps each
         * alternative's tag to that same index. Adding an alternative means extending the field
         * list, the tag decoder, the flag constants and the switch in createInstance.
         */
        private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags(new short[] {
            (short) 0xffff8002
        }), new QName("", "ProfileInstallationResultData$FinalResult"), new QName("builtin", "CHOICE"), 798743, null, new FieldsList(new FieldInfo[] {
            new FieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[] {
                (short) 0xffff8000
            }), new QName("", "SuccessResult"), new QName("RSPDefinitions", "SuccessResult"), 798743, null, new FieldsRef(new QName("", "SuccessResult")), 0, new TagDecodersRef(new QName("", "SuccessResult")), 0)), "successResult", 0, 2),
            new FieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[] {
                (short) 0xffff8001
            }), new QName("", "ErrorResult"), new QName("RSPDefinitions", "ErrorResult"), 798743, null, new FieldsRef(new QName("", "ErrorResult")), 0, new TagDecodersRef(new QName("", "ErrorResult")), 0)), "errorResult", 1, 2)
        }), 0, new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff8000, 0), new TagDecoderElement((short) 0xffff8001, 1)
        }));
    }

    /**
     * Allocates the four slots but leaves each null until it is set or until initComponents fills
     * it.
     */
    public ProfileInstallationResultData() {
        mComponents = new AbstractData[4];
    }

    public ProfileInstallationResultData(TransactionId transactionId, NotificationMetadata notificationMetadata, ObjectIdentifier smdpOid, FinalResult finalResult) {
        mComponents = new AbstractData[4];
        setTransactionId(transactionId);
        setNotificationMetadata(notificationMetadata);
        setSmdpOid(smdpOid);
        setFinalResult(finalResult);
    }
    
    /**
     * Omits smdpOid, leaving slot 2 null. The other three arguments are stored by reference as
     * given.
     */
    public ProfileInstallationResultData(TransactionId transactionId, NotificationMetadata notificationMetadata, FinalResult finalResult) {
        mComponents = new AbstractData[4];
        setTransactionId(transactionId);
        setNotificationMetadata(notificationMetadata);
        setFinalResult(finalResult);
    }

    /**
     * Overwrites every slot with a fresh empty component, including the optional smdpOid slot, so
     * values set earlier are discarded.
     */
    public void initComponents() {
        mComponents[0] = new TransactionId();
        mComponents[1] = new NotificationMetadata();
        mComponents[2] = new ObjectIdentifier();
        mComponents[3] = new FinalResult();
    }

    /**
     * The selector is the slot index 0 to 3 used by the getters and setters, and any other value
     * raises InternalError.
     */
    public AbstractData createInstance(int selector) {
        switch (selector) {
        case 0:
            return new TransactionId();

        case 1:
            return new NotificationMetadata();

        case 2:
            return new ObjectIdentifier();
            
        case 3:
            return new FinalResult();
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }
    
    public TransactionId getTransactionId() {
        return (TransactionId) mComponents[0];
    }

    public void setTransactionId(TransactionId transactionId) {
        mComponents[0] = transactionId;
    }

    public NotificationMetadata getNotificationMetadata() {
        return (NotificationMetadata) mComponents[1];
    }

    public void setNotificationMetadata(NotificationMetadata notificationMetadata) {
        mComponents[1] = notificationMetadata;
    }

    public ObjectIdentifier getSmdpOid() {
        return (ObjectIdentifier) mComponents[2];
    }

    public void setSmdpOid(ObjectIdentifier smdpOid) {
        mComponents[2] = smdpOid;
    }
    
    /**
     * smdpOid is the only component with presence and delete methods, and its metadata entry is
     * the only one marked 3 where the others are 2.
     */
    public boolean hasSmdpOid() {
        return componentIsPresent(2);
    }

    public void deleteSmdpOid() {
        setComponentAbsent(2);
    }

    public FinalResult getFinalResult() {
        return (FinalResult) mComponents[3];
    }

    public void setFinalResult(FinalResult finalResult) {
        mComponents[3] = finalResult;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Each SequenceFieldInfo carries the slot index used above, and transactionId's size is
     * bounded from 1 to 16. TagDecoders holds one decoder per position. The third decoder accepts
     * two tags, mapping one to finalResult (3) and one to smdpOid (2), because the element after
     * notificationMetadata may be either when smdpOid is optional. The fourth decoder accepts only
     * finalResult.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {
        (short) 0xffff8027
    }), new QName("", "ProfileInstallationResultData"), new QName("RSPDefinitions", "ProfileInstallationResultData"), 798743, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
            (short) 0xffff8000
        }), new QName("", "TransactionId"), new QName("RSPDefinitions", "TransactionId"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "transactionId", 0, 2, null),
        new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[] {
            (short) 0xffff802f
        }), new QName("", "NotificationMetadata"), new QName("RSPDefinitions", "NotificationMetadata"), 798743, null, new FieldsRef(new QName("", "NotificationMetadata")), 0, new TagDecodersRef(new QName("", "NotificationMetadata")), 0)), "notificationMetadata", 1, 2, null),
        new SequenceFieldInfo(new TypeInfoRef(new QName("", "ObjectIdentifier")), "smdpOid", 2, 3, null),
        new SequenceFieldInfo(new TypeInfoRef(new QName("", "ProfileInstallationResultData$FinalResult")), "finalResult", 3, 2, null)
    }), 0, new TagDecoders(new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff8000, 0)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff802f, 1)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff8002, 3), new TagDecoderElement((short) 0x0006, 2)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff8002, 3)
        })
        })
        , 0);
    }
