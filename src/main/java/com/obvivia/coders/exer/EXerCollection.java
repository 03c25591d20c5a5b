/*
 * Encodes SET and SEQUENCE values to extended XER and checks them while decoding, steering each
 * step by the XER instructions attached to the type and its fields. On encoding, attribute fields
 * and any-attribute wildcards are written at once, while the indices of present element fields are
 * gathered in an order array and written afterwards; USE-QNAME, EMBED-VALUES, USE-ORDER, USE-NIL
 * and DEFAULT-FOR-EMPTY change that path. On decoding, decodeAttributes maps the attributes of the
 * coder's current tag onto fields and records each one in a bit set, and verifyFieldsPresence then
 * checks mandatory root and extension fields. Wildcard attributes go through a decoded "[uri
 * ]name=quote value quote" string that AttributeWildcard parses back when encoding.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.AbstractString16;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;
import com.obvivia.metadata.XNamespaceRestriction;
import com.obvivia.metadata.XTagDecoder;
import com.obvivia.metadata.XTags;
import com.obvivia.metadata.XTagsProperties;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * This class is the abstract superclass of all XER encoders for SET or SEQUENCE values.
 * 
 */
abstract class EXerCollection extends EXerPrimitive {        

    /**
     * Marks an absent optional field in the order array under USE-ORDER, so positions stay aligned
     * with the order list's values; it is never negated, because a slot holding it throws before
     * the used-slot negation is applied.
     */
    static private int cABSENCE_MARK = Integer.MIN_VALUE;
    /**
     * Local name of the nil attribute, written in the coder's control namespace when USE-NIL
     * applies and no element field is present, and matched by the same name and namespace in
     * decodeAttributes.
     */
    static private String cNIL_IDENT_ATTR = "nil";
    /**
     * Value written for the nil attribute; on decoding "1" is accepted as well, after trimming.
     */
    static private String cXSD_TRUE = "true";
    static private int mEmbStackLen;
    
    /**
     * Raised by parseAnyAttribute with a message naming the part that is missing; encode turns it
     * into an EncoderException carrying the offending string.
     */
    static class BadAttributeWildcardFormatException extends Exception {
        public BadAttributeWildcardFormatException() {
            super();
        }          
        public BadAttributeWildcardFormatException(String s) {
            super(s);
        }
    }

    /**
     * One wildcard attribute split into its local name, its namespace URI (null when the string
     * has a single name token), its value without quotes, and the quote character that enclosed
     * it.
     */
    static class AttributeWildcard {

        private String mName;
        private String mUri;
        private String mValue;
        private char mQuote;
    
        AttributeWildcard(String name, String uri, String value, char quote) 
                throws BadAttributeWildcardFormatException {
            mName = name;
            mUri = uri;
            mValue = value;
            mQuote = quote;
        }

        public String getName() {
            return mName;
        }

        public String getUri() {
            return mUri;
        }

        public String getValue() {
            return mValue;
        }

        public char getQuote() {
            return mQuote;
        }

        /**
         * Parses "[uri ]name = quote value quote", where whitespace may surround '='. For "urn:x
         * attr = 'v'" the first token "urn:x" is followed by space and then 'a' rather than '=',
         * so it becomes the URI, with name "attr" and value "v"; for "a=\"v\"" the URI stays null.
         * The value is everything up to the next matching quote, so it cannot contain its own
         * quote character.
         */
        public static AttributeWildcard parseAnyAttribute(String anyString) 
                throws BadAttributeWildcardFormatException 
        {
            int strLen  = anyString.length();
            int idx = 0;
        
            while ((idx < strLen) && isWSpace(anyString.charAt(idx))) idx++;
            if (idx == strLen) {
                throw new BadAttributeWildcardFormatException("NCName absent");
            }
            int nameStart = idx;
            // The first token stops at whitespace or '='; reaching the end without either means no
            // '=' exists.
            while ((idx < strLen) && !isWSpace(anyString.charAt(idx)) 
                    && (anyString.charAt(idx) != '=')) idx++;            
            if (idx == strLen) {
                throw new BadAttributeWildcardFormatException("Equal sign absent");
            }
            int nameEnd = idx;
            String uri = null;
            // Whitespace after the first token leaves two cases: '=' follows, and the token was
            // the name, or another token follows, and the first was the URI.
            if (isWSpace(anyString.charAt(idx))) {
                while ((idx < strLen) && isWSpace(anyString.charAt(idx))) idx++;                
                if (idx == strLen) {
                    throw new BadAttributeWildcardFormatException("Equal absent");
                }
                if((anyString.charAt(idx) != '=')) { //there are spaces in QName
                    uri = anyString.substring(nameStart, nameEnd);
                    nameStart = idx;
                    while ((idx < strLen) && !isWSpace(anyString.charAt(idx)) 
                            && (anyString.charAt(idx) != '=')) idx++;            
                    if (idx == strLen) { //there are spaces after not equaled character
                        throw new BadAttributeWildcardFormatException("Equal absent");
                    }
                    nameEnd = idx;
                    while ((idx < strLen) && isWSpace(anyString.charAt(idx))) idx++;                
                    // After the second token only whitespace and then '=' may follow; a third
                    // token or a missing '=' fails.
                    if ((idx == strLen) || (anyString.charAt(idx) != '=')) {
                        throw new BadAttributeWildcardFormatException("Equal absent");
                    }
                }
            }                                        
            String name = anyString.substring(nameStart, nameEnd);

            // idx points at '=' here; the step moves past it to the opening quote.
            idx++;
            while ((idx < strLen) && isWSpace(anyString.charAt(idx))) idx++;
            if (idx == strLen) {
                throw new BadAttributeWildcardFormatException("Start quote absent");
            }
            // Either quote kind may open the value, and the same character must close it.
            char quote = anyString.charAt(idx);
            if (!isQuote(quote)) {
                throw new BadAttributeWildcardFormatException("Start quote absent");
            }        
            idx++;
            int valueStart = idx;
            while ((idx < strLen) && (anyString.charAt(idx) != quote)) idx++;
            if (idx == strLen) {
                throw new BadAttributeWildcardFormatException("End quote absent");
            }        
            String value = anyString.substring(valueStart, idx);
            idx++;
            while ((idx < strLen) && isWSpace(anyString.charAt(idx))) idx++;            
            // Only whitespace may follow the closing quote; anything else is reported with the
            // stop position and the string length.
            if (idx != strLen) {
                throw new BadAttributeWildcardFormatException("Garbage at the end of the attribute" 
                    + idx + " " + strLen);
            }        
            return new AttributeWildcard(name, uri, value, quote);
        }

        static boolean isQuote(char aChar) {
            return ((aChar == '\'') || (aChar == '"'));
        }

        /**
         * Only space, tab, line feed and carriage return count as whitespace here.
         */
        static boolean isWSpace(char aChar) {
            return ((aChar == '\u0020') || (aChar == '\t') 
                    || (aChar == '\n') || (aChar == '\r'));
        }
    }

    /* (non-Javadoc)
     * @see com.obvivia.coders.exer.EXerPrimitive#encode(com.obvivia.coders.exer.EXerCoder, com.obvivia.asn1.AbstractData, com.obvivia.metadata.TypeInfo, com.obvivia.coders.exer.EXerWriter)
     */
    protected void encode(
        EXerCoder coder,
        AbstractData value,
        TypeInfo type,
        EXerWriter writer)
        throws EncoderException 
    {
        // Every failure in the body, including a ClassCastException from the casts below, is
        // rewrapped by EncoderException.wrapException at the end.
        try {
            AbstractCollection colValue = (AbstractCollection) value;
            CollectionInfo colType = (CollectionInfo) type;
            XTags tag = coder.getXERInstructions(type);
            Fields fields = colType.getFields();
            int fComponents = fields.count();
            // Holds indices of present element fields in the order they will be written; under
            // USE-ORDER it also holds absence marks, so a position equals a value of the order
            // list.
            int[] fieldOrder = new int[fComponents + 1];

            // With USE-QNAME, component 0 is an optional namespace URI string and component 1 the
            // local name. As an attribute the value goes through writeQName, and inside a list
            // through writeQNameContent. Otherwise the namespace is declared first; a pending
            // coder.qname_name opens an attribute and is then cleared, so it is used only once.
            if ((tag != null) && tag.isUseQname()) { //we process qname
                String nsUri;            
                if (colValue.componentIsPresent(0)) {
                    nsUri = ((AbstractString)colValue.getComponent(0)).stringValue();                
                } else {
                    nsUri = null;
                }         
                AbstractString qNameLN = 
                    (AbstractString)colValue.getComponent(1);                        
                if (coder.isEncodingAttribute()) {
                    writer.writeQName(nsUri, qNameLN.stringValue());
                } else if (coder.isInList()) {
                    writer.writeQNameContent(nsUri, qNameLN.stringValue());
                } else {
                    writer.declareNamespace(nsUri);
                    if (coder.qname_name != null) {
                        writer.startAttribute(coder.qname_name,
                                                        coder.qname_namespace);
                        coder.qname_name = null;
                        coder.qname_namespace = null;                                               
                    }
                    writer.writeQNameContent(nsUri, qNameLN.stringValue());                
                }
            } else {
                // Extension rules are checked before anything is written, so a missing mandatory
                // extension addition fails with no partial output.
                if (colType.isExtensible()) {
                    checkExtensions(colValue, fields);
                }
                //  If EMBED-VALUES is present, we must hold 
                //  these embedded values in the Writer.
                AbstractContainer embValues = null;
                int idx = 0;
                // EMBED-VALUES takes the first field and USE-ORDER the next one; idx moves past
                // each, so with both present the field loop starts at index 2.
                if ((tag != null) && tag.isEmbedValues()) {
                    embValues = (AbstractContainer)colValue.
                                                getComponent(fields.getFieldInfo(
                                                    idx++).getFieldId());
                }
                // If USE-ORDER is present, we must hold 
                // the order of seting values in the array.
                AbstractContainer order = null;
                boolean withOrder = false;
                if ((tag != null) && tag.isUseOrder()) {
                    order = (AbstractContainer)colValue.
                                                getComponent(fields.getFieldInfo(
                                                                idx++).getFieldId());
                    withOrder = true;
                }           
                int pindex = 0;
                int index;
                int lastIndex = 0;
                int nillIndex = -1;
                // Attributes are written as soon as they are met, so they precede all element
                // content; element fields are only recorded here and written after the loop.
                for(index = idx; index < fComponents; index++) {
                    FieldInfo field = fields.getFieldInfo(index);
                    if (field.isRemoved()) {
                        continue;
                    }
                    XTags ftag = coder.getXERInstructions(field.getTypeInfo());
                    if ((ftag != null) && ftag.isAttribute()) {
                        if (colValue.componentIsPresent(index)) {
                            // Namespaces of a QName or list attribute value must be declared
                            // before the attribute opens, so that its prefixes resolve.
                            if (ftag.isUseQname()) {
                                AbstractCollection sup =
                                    (AbstractCollection)colValue.getComponent(
                                                                field.getFieldId());
                                AbstractString nsUri = (AbstractString)sup.getComponent(0);
                                if (nsUri != null) {
                                    writer.declareNamespace(nsUri.stringValue());
                                }
                            } else if (ftag.isList()) {
                                EXerContainer.declareNamespacesNeededForList(coder,
                                     (AbstractContainer)colValue.getComponent(
                                             field.getFieldId()), writer);
                            }
                            coder.startEncodingAttribute();
                            encodeField(coder, colValue, field, writer);                            
                        }
                    } else if ((ftag !=null ) && ftag.isAnyAttributes()) {
                        // Each wildcard string is parsed and written back as an attribute with its
                        // original quote; a string that does not parse raises _xml_anyattr_wrong
                        // with that string.
                        AbstractContainer cont =
                            (AbstractContainer)colValue.getComponent(
                                                        field.getFieldId());
                        int csize = cont.getSize();
                        String curString = null;
                        try {
                            for(int i = 0; i < csize; i++) {
                                curString = ((AbstractString)cont.getElement(i)).stringValue();
                                AttributeWildcard aw = AttributeWildcard.parseAnyAttribute(curString);
                                writer.startAttribute(aw.getName(), aw.getUri(), 
                                                         aw.getQuote());
                                writer.characters(aw.getValue());
                                writer.endAttribute(aw.getName(), null);
                            }
                        } catch(BadAttributeWildcardFormatException e) {
                            throw new EncoderException(ExceptionDescriptor._xml_anyattr_wrong, 
                                                                    null, curString);
                        }
                    } else {
                        // pindex counts present element fields. With USE-ORDER they are appended
                        // at lastIndex, interleaved with absence marks; without it they are stored
                        // at pindex. For A present, optional B absent and C present: with order
                        // [A, mark, C], lastIndex 3, pindex 2; without order [A, C].
                        if (colValue.componentIsPresent(index)) {
                            // Under USE-ORDER with USE-NIL the present element field is
                            // remembered; if several are present, the last one wins.
                            if (withOrder && tag.isUseNil()) {
                                nillIndex = index;
                            }                 
                            if (withOrder) {
                                fieldOrder[lastIndex++]= index;
                            } else {
                                fieldOrder[pindex] = index;
                            }                            
                            pindex++;
                        } else {                        
                            // Absent optional or extension fields are skipped, leaving a mark
                            // under USE-ORDER; an absent mandatory field aborts the encoding.
                            if ((field.isOptional()) || (field.isExtension())) {
                                if (withOrder) {
                                    fieldOrder[lastIndex++] = cABSENCE_MARK;
                                }
                                continue;            
                            }                 
                            //throw an exception
                            throw new EncoderException(
                                ExceptionDescriptor._mandatory_field, null,
                                field.getFieldName());
                        }                
                    }          
                } //end of for processing fields
            
                // The remembered field is itself a sequence, and the order list then refers to its
                // fields, so the order array and pindex are rebuilt from its components with a
                // slot for every field.
                if (nillIndex != -1) { //process sub-sequence
                    colValue = (AbstractCollection) colValue.getComponent(nillIndex);            
                    CollectionInfo col = (CollectionInfo)colValue.getTypeInfo();
                    fields = col.getFields();
                    fComponents = fields.count();        
                    fieldOrder = new int[fComponents];
                    pindex = 0;
                    lastIndex = 0;
                    for(index = 0; index < fComponents; index++) {
                        if (colValue.componentIsPresent(index)) {                        
                            fieldOrder[lastIndex++] = index;
                            pindex++;
                        } else {
                            FieldInfo field = fields.getFieldInfo(index);
                            if (field.isOptional()) {
                                fieldOrder[lastIndex++] = cABSENCE_MARK;
                                continue;            
                            }                 
                            //throw an exception
                            throw new EncoderException(ExceptionDescriptor._mandatory_field, 
                                                                                    null, field.getFieldName());
                        }                
                    } //end of for                                
                } 
                // The order list needs exactly one entry per present element field, for example
                // two entries when pindex is 2.
                if (order != null) {
                    if (pindex != order.getSize()) {
                        throw new EncoderException(ExceptionDescriptor._xml_order_size,
                                                                        null, pindex);                    
                    }
                }                      
                // A USE-NIL value with no present fields is encoded as nil, so its embedded-values
                // list must be empty; otherwise the list goes to the writer before any field is
                // written.
                if (embValues != null) { // there we must verify equalizing 
                        // number of present components and elements in this container
                    if ((tag.isUseNil()) && (pindex == 0)) {
                        if (embValues.getSize() > 0) {
                            throw new EncoderException(
                                ExceptionDescriptor._xml_embed_size, null,
                                embValues.getSize());
                        }
                    } else {
                        writer.pushEmbedValues(embValues);
                    }
                }
                long oldBytesWritten = 0L;
                AbstractData lastEncodedValue = null;
                // Plain USE-NIL: with no present field, nil="true" is written in the control
                // namespace; otherwise only the first recorded field is encoded as the content. If
                // DEFAULT-FOR-EMPTY applies, nothing was written and the value differs from the
                // default, a space is written so the content is not empty.
                if ((tag != null) && tag.isUseNil() && (nillIndex == -1)) {                                
                    if (pindex == 0) {
                        XNamespace xns = coder.getControlNamespace();
                        writer.startAttribute(cNIL_IDENT_ATTR, xns);
                        writer.characters(cXSD_TRUE);
                        writer.endAttribute(cNIL_IDENT_ATTR, xns);                        
                    } else {                    
                        FieldInfo finfo = fields.getFieldInfo(fieldOrder[0]);
                        AbstractData fValue =
                                    colValue.getComponent(finfo.getFieldId());
                        lastEncodedValue = fValue;
                        oldBytesWritten = writer.getBytesWritten();
                        coder.encodeValue(fValue, finfo.getTypeInfo(), writer, finfo,                 
                                -1, null, null);
                        if ((tag.isDefaultForEmpty()) && (!tag.isEmbedValues())
                            && (!tag.getProperties().getDefaultValue().abstractEqualTo(fValue))) {
                            if (oldBytesWritten == writer.getBytesWritten()) {
                                writer.characters(' ');
                            }
                        }
                    }
                } else {
                    // Fields are written in order; needsNewline keeps the decision for the last
                    // field, and needCheckEmptiness becomes true once any field produced output.
                    oldBytesWritten = writer.getBytesWritten();
                    boolean needsNewline = false;
                    boolean needCheckEmptiness = false;
                    for (int i = 0; i < pindex; i++) {
                        FieldInfo fi;
                        if (order != null) {
                            // Each order entry is a position in the order array and must be below
                            // lastIndex. A used slot holds -index-1 and fails as a duplicate
                            // naming that field; a mark fails as a wrong order. For [0, mark, 2]
                            // and order [2, 0], field 2 is written and its slot becomes -3, then
                            // field 0 and its slot -1; order [2, 2] would find -3 and report field
                            // 2.
                            int ord = (int)((Enumerated)order.getElement(i)).longValue();
                            if (ord >= lastIndex) {
                                throw new EncoderException(
                                    ExceptionDescriptor._xml_wrong_order, null);
                            }
                            index = fieldOrder[ord];
                            if (index < 0) {
                                if (index != cABSENCE_MARK) {
                                    throw new EncoderException(
                                        ExceptionDescriptor._xml_dubl_val, null,
                                        fields.getFieldInfo(-index - 1).getFieldName());
                                }
                            }
                            if (index == cABSENCE_MARK) {
                                throw new EncoderException(
                                    ExceptionDescriptor._xml_wrong_order, null);
                            }
                            fi = fields.getFieldInfo(index);
                            fieldOrder[ord] = -fieldOrder[ord] - 1;
                        } else {
                            fi = fields.getFieldInfo(fieldOrder[i]);
                        }
                        XTags ftag = coder.getXERInstructions(fi.getTypeInfo());
                        // A newline precedes a field when the writer treats whitespace as
                        // insignificant, unless the field is UNTAGGED or is TEXT without
                        // WHITESPACE collapse, where added whitespace would change the content.
                        if (writer.whitespacesNotSignificant() && 
                                        ((ftag == null) || (!((ftag.isUntagged()) || 
                                          ((!ftag.isWhitespaceCollapse()) && (ftag.isText()))))))  {
                            needsNewline = true;
                        } else {
                            needsNewline = false;
                        }
                        if ((ftag != null) && (ftag.isList()) 
                                && (ftag.isAttribute())) {
                            EXerContainer.declareNamespacesNeededForList(coder, 
                                    (AbstractContainer)colValue.getComponent(fi.getFieldId()), writer);                            
                        }
                        if (needsNewline) {
                            writer.addNewline();
                        }
                        lastEncodedValue = colValue.getComponent(fi.getFieldId());
                        needCheckEmptiness |= encodeField(coder, colValue, fi, writer);
                    }
                    // A closing newline follows only when the last field took a leading newline
                    // and at least one field was actually encoded.
                    if (needsNewline && needCheckEmptiness) {
                        writer.addNewline();
                    }
                }
                // Same DEFAULT-FOR-EMPTY rule as in the nil branch: if the fields produced no
                // bytes and the last value differs from the default, a single space keeps the
                // content from reading as the default.
                if ((tag != null) && (tag.isDefaultForEmpty()) && (!tag.isEmbedValues()) 
                        && (lastEncodedValue != null) 
                        && (!tag.getProperties().getDefaultValue().abstractEqualTo(lastEncodedValue))) {
                    if (oldBytesWritten == writer.getBytesWritten()) {
                        writer.characters(' ');
                    }
                }
            }
        } catch (Exception exp) {
            throw EncoderException.wrapException(exp);
        }
    }
    
    /**
     * Returns whether a value was encoded, so callers can tell empty output apart. Removed fields
     * are skipped. An absent optional field is encoded from its default when it has one, yet an
     * absent extension field returns false even then, because that check comes after.
     */
    private boolean encodeField(EXerCoder coder, AbstractCollection colValue, FieldInfo field, 
                                EXerWriter io) throws MetadataException, EncoderException {
        int fid = field.getFieldId();
        TypeInfo ftype = field.getTypeInfo();   
        AbstractData value;
            
        if(field.isRemoved()) {
            return false;
        }
        
        if(field.isOptional() && !colValue.componentIsPresent(fid)) {
            if(field.hasDefault()) {
                value = field.getDefaultValue();
            } else {
                return false;
            }
        } else {
            value = colValue.getComponent(fid);            
        }
        //Extension addition processing
        if(field.isExtension() && !colValue.componentIsPresent(fid)) {
            return false;
        }
        if(coder.tracingEnabled()) {
            coder.trace(new EXerTraceField(field.getFieldName()));
        }
        // The element name comes from the type's instructions, with the field name as fallback,
        // together with the element namespace.
        coder.encodeValue(value, ftype, io, field, -1,
            coder.getElementName(ftype, false, field.getFieldName()),
            coder.getElementNamespace(ftype));
        return true;
    }

    /** 
     * Verifies that no extension addition is present after an absent
     * mandatory extension addition.
     */        
    protected void checkExtensions(AbstractCollection colValue, 
                 Fields fields) throws EncoderException, MetadataException {
        int fComponents = fields.count();
        FieldInfo prevField = null;        
        for(int idx = 0; idx < fComponents; idx++) {
            FieldInfo field = fields.getFieldInfo(idx);
            int fid = field.getFieldId();
            if(field.isRemoved()) {
                continue;
            }
            if (field.isExtension()) {
                   if (!colValue.componentIsPresent(fid)) {
                       if((!field.isOptional()) && (prevField == null)) { 
                           prevField = field;
                       }            
                   } else {
                       if (prevField != null) {
                           throw new EncoderException(ExceptionDescriptor._mandatory_field,
                                                        null, prevField.getFieldName());                                 
                       }                        
                   }
            }
        }
        if ((checkUnknownExtensions(colValue)) && (prevField != null)) {
            throw new EncoderException(ExceptionDescriptor._mandatory_field,
                null, prevField.getFieldName());            
        }        
    }

    protected boolean checkUnknownExtensions(AbstractCollection colValue) {
        return false;
    }

    /**
     * Processes all attributes of the current tag and puts the values
     * it finds into the corresponding attribute fields.
     * 
     * @param coder XerCoder executing the current command  
     * @param colValue Resulting collection
     * @param type Type information about the resulting collection
     * @throws DecoderException Wrapping any standard exception. 
     */
    protected void decodeAttributes(EXerCoder coder, 
                 AbstractCollection colValue, CollectionInfo type, 
                 EXerReader reader, XTagDecoder xoml, BitSet attrSet) 
                    throws MetadataException, DecoderException 
    {
        // The first loop over fields collects the indices of attribute fields into attrPlaces
        // (attrs of them). Under USE-NIL it keeps in optional the last optional field that is
        // neither an attribute nor a wildcard; nil="true" marks that field. It also prepares the
        // wildcard container.
        XTags tag = coder.getXERInstructions(type);
        Fields fields = type.getFields();
        int fComponents = fields.count(coder.getProject());
        boolean extensible = type.isExtensible();
        boolean useNill;
                
        if (tag == null) {
            useNill = false;
        } else {
            useNill = tag.isUseNil();
        }
        int attrPlaces[] = new int[fComponents];
        int optional = -1;
        XNamespaceRestriction nsRestr = null;
        
        AbstractContainer attrWiledCarsContainer = null;
        int attrs = 0;    
        for(int idx = 0; idx < fComponents; idx++) {
            FieldInfo field = fields.getFieldInfo(idx);
            TypeInfo ftype = field.getTypeInfo(coder.getProject());
            XTags ft = coder.getXERInstructions(ftype);
            if ((useNill) && (field.isOptional()) && 
                     ((ft == null) || (!ft.isAttribute())) &&
                     ((ft == null) || (!ft.isAnyAttributes()))){
                optional = idx;
            }
            if (ft == null) {
                continue;
            }
            if (ft.isAttribute()) {
                attrPlaces[attrs++] = idx;
            }
            // A wildcard field gets a fresh empty container and its bit set up front, so it counts
            // as present even if no attribute lands in it; its namespace restriction, if any,
            // filters which attributes go there.
            if (ft.isAnyAttributes()) { /* any attribute wildcards */
                ft = coder.getXERInstructions(field.getTypeInfo(coder.getProject()));
                XTagsProperties props = null;
                if (ft != null) {
                    props = ft.getProperties();
                }
                if (props != null) {      
                    nsRestr = props.getNamespaceRestriction();
                } else {
                    nsRestr = null;
                }
                ((ContainerInfo)
                        field.getTypeInfo(coder.getProject())).getElementType(coder.getProject());
                int fieldId = field.getFieldId();                                    
                attrWiledCarsContainer =
                    (AbstractContainer)colValue.createInstance(fieldId);
                colValue.setComponent(attrWiledCarsContainer, fieldId);
                attrSet.set(idx);
            }
        }

        // The second loop reads every attribute of the coder's current tag. The field is found
        // through the tag decoder when one is given, or else by searching attrPlaces.
        ETokenizer.Tag curTag = coder.mTag;
        int attrNumber = curTag.numberOfAttributes();
        for (int attrNo = 0; attrNo < attrNumber; attrNo++) {
            String attrName = curTag.getAttributeName(attrNo);
            XNamespace attrUri = curTag.getAttributeNamespace(attrNo);                    
            int place = -1;
            if (xoml != null) {                       
                place = xoml.getFieldIndex(attrUri, attrName);
            } else {
                place = getAttributeFieldIndex(coder, attrUri, attrName, fields, 
                                                                 attrPlaces, attrs); 
            }                                                    
            // An unmatched attribute is nil under USE-NIL in the control namespace, or a wildcard
            // candidate when outside it, or else unknown. Other control-namespace attributes, and
            // nil without USE-NIL, are passed over silently.
            if (place < 0) {
                String fullName = (attrUri != null) ? attrUri.getURI() + " " : "";
                fullName += attrName;
                if ((useNill) && (attrName.equals(cNIL_IDENT_ATTR)) &&
                    (attrUri == coder.getControlNamespace())) {
                    String value = 
                              curTag.getAttributeValue(attrNo).trim();
                    if((value.equals(cXSD_TRUE)) || (value.equals("1"))) {
                        attrSet.set(optional);
                    }
                } else if (attrUri != coder.getControlNamespace()) {
                    // Anyway we must check to autogeneration namespaces.
                    if ((attrWiledCarsContainer != null) && 
                            ((nsRestr == null) || 
                             (nsRestr.isValidNamespace(attrUri)))) {                                  
                        // Stored as "uri name=quote value quote", which parseAnyAttribute splits
                        // back into URI, name, value and quote when the value is encoded again.
                        String value = curTag.getAttributeValue(attrNo);
                        String quote = String.valueOf(curTag.getAttributeQuote(attrNo));
                        AbstractString16 wiledCard =
                            (AbstractString16)attrWiledCarsContainer.createInstance();
                        wiledCard.setValue(fullName + "=" + quote +
                                                                    value + quote);                        
                        attrWiledCarsContainer.addElement(wiledCard);                          
                    } else {
                        // An unknown attribute fails only for non-extensible types; extensible
                        // ones hand it to skipAttribute.
                        if (!extensible) {
                            throw new DecoderException(
                                ExceptionDescriptor._xml_unknown_attribute, null,
                                fullName);
                        }
                        skipAttribute(coder, attrUri, attrName, curTag.getAttributeValue(attrNo));
                    }
                }
            } else {                       
                FieldInfo field = fields.getFieldInfo(place);
                if (field.isRemoved()) {
                    String field_name = "field '" + field.getFieldName() + "'";
                    throw new DecoderException(ExceptionDescriptor._ber_field_removed, field_name);
                }
                // The bit set detects a field given twice, such as two attributes mapping to the
                // same field, and raises _xml_attr_repeated.
                if (attrSet.get(place)) {
                    String fullName = (attrUri != null) ? attrUri.getURI() + " " : "";
                    fullName += attrName;
                    String curField = "field '" + field.getFieldName() + "'";
                    throw new DecoderException(
                        ExceptionDescriptor._xml_attr_repeated, curField, fullName);
                } else {
                    attrSet.set(place);
                }
                int fieldId = field.getFieldId();
                AbstractData fieldVal =
                    colValue.createInstance(fieldId);
                // selectAttribute must come before decodeValue and doneAttribute after it, so the
                // decoder reads the value from this attribute rather than from element content.
                coder.selectAttribute(attrNo);
                fieldVal = coder.decodeValue(fieldVal, 
                        field.getTypeInfo(coder.getProject()), reader, field,
                        -1, null, true);
                coder.doneAttribute();
                colValue.setComponent(fieldVal, fieldId);
            }                            
        }
        // Each mandatory attribute field that received no attribute fails with _field_omit;
        // optional ones stay absent.
        for (int idx = 0; idx < attrs; idx++) { 
            if (!attrSet.get(attrPlaces[idx])) {            
                FieldInfo field = fields.getFieldInfo(attrPlaces[idx]);
                if (!field.isOptional()) {            
                    throw new DecoderException(ExceptionDescriptor._field_omit, null, 
                        field.getFieldName());
                }
            }
        }
    }
    
    /**
     * Returns the index of the attribute field with the given name and
     * namespace, or -1 if there is none.
     */
    protected int getAttributeFieldIndex(
        EXerCoder coder, 
        XNamespace xns,
        String attrName,
        Fields fields,
        int[] attrPlaces,
        int attrs)
        throws MetadataException 
    {
        // Linear search over the attrs attribute fields, comparing the computed name by equals and
        // the namespace by reference; it returns the field's index, not its position in
        // attrPlaces.
        for (int i = 0; i < attrs; i++) {
            FieldInfo field = fields.getFieldInfo(attrPlaces[i]);
            TypeInfo type = field.getTypeInfo(coder.getProject());
            String name =
                coder.getElementName(type, false, field.getFieldName());
            XNamespace uri = coder.getElementNamespace(type);
            if(attrName.equals(name) && (xns == uri)) {
                return attrPlaces[i];
            }
        }
        return -1;
    }

    /**
     * Called for an unknown attribute of an extensible type.
     */
    protected void skipAttribute(EXerCoder coder, XNamespace attrUri, String attrName, String attrValue) {
        //do nothing
    }

    protected void skipContents(EXerCoder coder, EXerReader reader,
        OpenTypeDecoderStream stream, AbstractCollection value)
        throws DecoderException, IOException 
    {
        // Delegates to the coder's own skipping with true as the flag.
        coder.skipContents(reader, true);
    }

    protected void verifyFieldsPresence(EXerCoder coder, AbstractCollection value,
                                    Fields fields, boolean controlCheck) 
                    throws MetadataException, DecoderException                                                            
    {
        // lastIndex is the position of the first absent mandatory extension not yet reported, with
        // fc meaning none; controlMandatory becomes true once a present field has been seen, and
        // from then on a failure also flags a fatal error on the coder.
        int fc = fields.count(coder.getProject());
        int lastIndex = fc;
        int startIndex = 0;
        boolean controlMandatory = false;
        while (startIndex < fc) {
            FieldInfo field = fields.getFieldInfo(startIndex);
            if(field.isRemoved()) {
                startIndex++;
                continue;
            }            
            if (value.componentIsPresent(field.getFieldId())) {
                controlMandatory = true;
            }
            // Extension additions may be absent unless a later one is present. A group counts as
            // present if any member is. When the current field or group is present, or
            // controlCheck is set, every absent mandatory field from lastIndex up to here is
            // reported.
            if (field.isExtension()) {
                boolean inGroup = false;
                boolean grouped = false;
                boolean missingInGroup = false;
                if (field.isGrouped()) {
                    inGroup = field.isGroup();
                    boolean eachPresent = false;
                    boolean presentInGroup = false;
                    // Walks every member of the same group, noting whether any is present and
                    // where the first absent mandatory member sits.
                    do {
                        presentInGroup = value.componentIsPresent(field.getFieldId());
                        eachPresent = (eachPresent || presentInGroup);
                        if ((!presentInGroup) && (!field.isOptional())
                            && (!field.hasDefault())) {
                            if (!missingInGroup) {
                                missingInGroup = true;
                                lastIndex = startIndex;
                            }
                        }
                        startIndex++;
                        if (startIndex < fc) {
                            field = fields.getFieldInfo(startIndex);
                        }
                    } while ((startIndex < fc) && (field.isGroup(inGroup)));
                    grouped = eachPresent;
                } else {
                    grouped = value.componentIsPresent(field.getFieldId());
                    if ((!grouped) && (!field.isOptional()) && (!field.hasDefault())
                         && (startIndex < lastIndex)) {
                        lastIndex = startIndex;
                    }
                    startIndex++;
                }
                
                if (grouped || controlCheck) {
                    // For mandatory E1 absent at 3 and E2 present at 4: E1 set lastIndex to 3, and
                    // at E2 startIndex is 5, so positions 3 and 4 are scanned and E1 fails. The
                    // message is the group variant when this group lacked a member.
                    if (startIndex > lastIndex) {
                        for (int idx = lastIndex; idx < startIndex; idx++) {
                            FieldInfo privious = fields.getFieldInfo(idx);
                            if ((!value.componentIsPresent(privious.getFieldId())) 
                                && (!privious.isOptional()) && (!privious.hasDefault())) {
                                String curField = 
                                    "field '" + privious.getFieldName() + "'";
                                if (controlMandatory) {
                                    coder.setFatalErrorFound();                                       
                                }
                                if (missingInGroup) {
                                    throw new DecoderException(
                                           ExceptionDescriptor._ber_mandatory_field_in_group, curField);                         
                                } else {                                                                        
                                    throw new DecoderException(
                                           ExceptionDescriptor._mandatory_field, curField);
                                }
                            }
                        }
                        lastIndex = fc;
                    }
                }
            } else {
                // Root fields must be present unless optional or defaulted; the first one missing
                // fails with _field_omit.
                if ((!value.componentIsPresent(field.getFieldId())) && 
                      (!field.isOptional()) && (!field.hasDefault())) {                                    
                    if (controlMandatory) {
                        coder.setFatalErrorFound();                                       
                    }                                       
                    String missingField = "field '" + field.getFieldName() + "'";
                    throw new DecoderException(
                                    ExceptionDescriptor._field_omit, missingField);
                }
                startIndex++;
            }
        }
    }
    
}
