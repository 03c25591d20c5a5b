/*
 * Encodes and decodes ASN.1 CHOICE values in EXER XML, choosing one of three paths from the
 * CHOICE's XER instructions: USE-TYPE, USE-UNION, or plain element wrapping. Encoding checks the
 * chosen flag and then either writes a "type" attribute in the control namespace naming the
 * alternative, writes one only when names conflict, or passes the alternative's element name and
 * namespace down to encodeValue. Decoding mirrors this by reading the "type" attribute, by trying
 * each alternative in turn and rewinding until one passes the constraint checker, or by reading
 * the next tag and matching it to a field. The helpers getFieldIndex, checkNameConflict and
 * getCurrentIndex share one mapping from XER field order to field index.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.coders.Coder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;
import com.obvivia.metadata.XTagDecoder;
import com.obvivia.metadata.XTags;
import com.obvivia.metadata.XTagsProperties;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.validator.ConstraintCheckerException;

import java.io.IOException;

/**
* A subclass of EXerPrimitive for ASN.1 CHOICE class.
*/
final class EXerChoice extends EXerPrimitive
{
    /**
     * Shared instance returned by getInstance; this class declares no instance fields, so one
     * object can serve every call.
     */
    static EXerPrimitive c_primitive = new EXerChoice();
    /**
     * Local name of the control-namespace attribute that the decoder reads to learn the chosen
     * alternative; the encoder writes the same name as a literal.
     */
    static final String cTYPE_IDENT_ATTR   = "type";


	static EXerPrimitive getInstance()
	{
		return c_primitive;
	}


	/**
	 * Writes the chosen alternative of a CHOICE, wrapping every failure, checked or not, into an
	 * EncoderException at the end.
	 */
	protected void	encode(
		EXerCoder	coder,
		AbstractData	value,
		TypeInfo	typeInfo,
		EXerWriter	writer
	)
		throws EncoderException
	{
        try {

            Choice		choice = (Choice) value;
            ChoiceInfo		aChoiceInfo = (ChoiceInfo) typeInfo;
            Fields		fields = aChoiceInfo.getFields();
            int			last = fields.count();
            XTags		aXInstructions = coder.getXERInstructions(typeInfo);
		    // The chosen flag is 1-based, so values below 1 mean no alternative is set.
		    int			chosen = choice.getChosenFlag();

		    // Example: with 3 root fields, flag 4 is an unknown extension; an extensible type
		    // reports a relay error because no field metadata exists to encode it.
		    if (chosen < 1) {
			    throw new EncoderException(
				    ExceptionDescriptor._bad_choice, null, chosen
			    );
		    }
		    else if (chosen > last) {
			    if (aChoiceInfo.isExtensible()) {
				    throw new EncoderException(
					    ExceptionDescriptor._relay_error, null,
					    "relay-safe encoding has not been enabled"
				    );
			    }
			    else {
				    throw new EncoderException(
					    ExceptionDescriptor._bad_choice, null, chosen
				    );
			    }
		    }

            // Converts the 1-based flag into the 0-based index that Fields uses.
            int		aFlag = chosen - 1;
            FieldInfo     aFieldInfo = fields.getFieldInfo(aFlag);

            // A removed alternative has metadata but must not be written, so it is rejected like a
            // bad flag.
            if (aFieldInfo.isRemoved()) {
                throw new EncoderException(
                    ExceptionDescriptor._bad_choice, null, chosen);
            }

            if (coder.tracingEnabled()) {
                coder.trace(new EXerTraceField(aFieldInfo.getFieldName()));
            }

            // aChosenIndex is the alternative's 1-based position after the XER instructions'
            // ordering is applied; without instructions it equals the flag, and position 1 is
            // treated as the default alternative below.
            int		aChosenIndex;
            if (aXInstructions != null) {
                aChosenIndex = coder.getOriginalIndex(aXInstructions, aFlag) + 1;
            }
            else {
                aChosenIndex = chosen;
            }

		    // USE-TYPE: the default first alternative is written bare, and any other alternative
		    // is marked with a type attribute carrying its qualified name.
		    if (aXInstructions != null && aXInstructions.isUseType()) {
			    XNamespace aControlNS = coder.getControlNamespace();
                TypeInfo aChosenTypeInfo = aFieldInfo.getTypeInfo();
			    XTags  aChosenInstrs =
							coder.getXERInstructions(aChosenTypeInfo);
			    XNamespace aTypeNS =
							coder.getElementNamespace(aChosenTypeInfo);
			    String aTypeName = coder.getElementName(
                                    aChosenTypeInfo, false, aFieldInfo.getFieldName());
			    boolean aCiUntagged, aHeadIsUnion;

			    // Extra handling when the chosen alternative is itself a USE-UNION choice written
			    // as an element rather than untagged, as an attribute or inside a list.
			    if (aChosenInstrs != null && aChosenInstrs.isUseUnion()
                    && !aChosenInstrs.isUntagged()
                    && !aChosenInstrs.isAttribute() && !coder.isInList()) {
				    // Reads the nested union's own chosen flag to learn which inner alternative
				    // will be written.
				    int iChosenFlag = 
					    ((Choice) choice.getTrueChosenValue()).getChosenFlag();

                    int aIFlag = iChosenFlag - 1;
                    int aIChosenIndex = 
                        coder.getOriginalIndex(aChosenInstrs, aIFlag) + 1;

                    // If the inner alternative is not its union's first and is flagged as
                    // conflicting, checkNameConflict throws when an outer alternative, or a union
                    // alternative before the chosen one, already uses its qualified name. The
                    // outer type attribute is then dropped and the parent-use-type flag is not
                    // set, so the nested union writes its own type attribute.
                    if (aIChosenIndex != 1 && coder.isConflict(aChosenInstrs,
                        aIFlag)) {
                        ChoiceInfo aIChoiceInfo = (ChoiceInfo) aChosenTypeInfo;
                        FieldInfo aIFieldInfo = aIChoiceInfo.getFields().
                                                             getFieldInfo(aIFlag);
                        TypeInfo  aITypeInfo = aIFieldInfo.getTypeInfo();
                        String    aITypeName = coder.getElementName(
                            aITypeInfo, false, aIFieldInfo.getFieldName()
                            );
                        XNamespace aITypeNS = coder.getElementNamespace(
                            aITypeInfo
                            );
                        checkNameConflict(fields, aChosenIndex,
                                          aITypeNS, aITypeName, aXInstructions);

                        aCiUntagged = true;
                        aHeadIsUnion = false;
                    }
				    else {
					    // Otherwise the outer type attribute is written unless this is the first
					    // alternative, and the nested union is encoded with the parent-use-type
					    // flag set.
					    aCiUntagged = (aChosenIndex == 1);
					    aHeadIsUnion = true;
				    }
			    }
			    else {
				    aCiUntagged = aChosenIndex == 1;
				    aHeadIsUnion = false;
			    }
			    // Position 1 is the default, so no type attribute is needed for it.
			    if (!aCiUntagged) {
				    writer.startAttribute("type", aControlNS);
				    writer.writeQName(aTypeNS, aTypeName);
				    writer.endAttribute("type", aControlNS);
			    }
			    
			    // While the flag is set, the nested union's check at the USE-UNION branch sees
			    // isParentUseType and writes no type attribute of its own; the flag is cleared
			    // afterwards for later siblings.
			    if (aHeadIsUnion) {
				    /* make sure inner type info is emitted */
				    coder.setParentIsUseType(true);
				    coder.encodeValue(choice.getTrueChosenValue(),	
								    aFieldInfo.getTypeInfo(),
								    writer, aFieldInfo, chosen, null, null);
				    coder.setParentIsUseType(false);
			    }
			    else {
				    coder.encodeValue(choice.getTrueChosenValue(),	
								    aFieldInfo.getTypeInfo(),
								    writer, aFieldInfo, chosen, null, null);

			    }
		    }
		    else if (aXInstructions != null && aXInstructions.isUseUnion()) {
			    // USE-UNION: a type attribute is considered only for a non-first alternative in
			    // element form, outside a list, and when no enclosing USE-TYPE choice has already
			    // named the type.
			    if (aChosenIndex != 1 && !aXInstructions.isUntagged() &&
						    !aXInstructions.isAttribute() &&
						    !coder.isInList() && 
						    !coder.isParentUseType()) {
				    // Even then it is written only when the coder reports that this alternative's
				    // value could be confused with another; an empty element name leaves nothing
				    // to write.
				    if (coder.isConflict(aXInstructions, aFlag)) {
					    TypeInfo aChosenTypeInfo = aFieldInfo.getTypeInfo();
					    String aTypeName = 
                            coder.getElementName(
                                aChosenTypeInfo, false, aFieldInfo.getFieldName()
                                );
					    if (!aTypeName.equals("")) {
						    XNamespace aControlNS = coder.getControlNamespace();
						    XNamespace aTypeNS =
								coder.getElementNamespace(aChosenTypeInfo);
						    writer.startAttribute("type", aControlNS);
						    writer.writeQName(aTypeNS, aTypeName);
						    writer.endAttribute("type", aControlNS);
					    }
				    }
			    }
			    coder.encodeValue(choice.getTrueChosenValue(),	
							    aFieldInfo.getTypeInfo(),
							    writer, aFieldInfo, chosen, null, null);
		    }
		    else {
			    // Plain choice: the alternative is written as an element named after its type or
			    // field, with the name and namespace handed to encodeValue as the tag.
			    TypeInfo aTypeInfo = aFieldInfo.getTypeInfo();
			    boolean aUntagged = (aXInstructions != null && 
						    (aXInstructions.isUntagged() ||
						    aXInstructions.isUseType()));

			    // Newlines surround the element unless the choice is untagged, so untagged content
			    // stays inline with its parent.
			    if (!aUntagged) {
				    writer.addNewline();
			    }
			
			    /* default tag for alternative type */
			    String aTypeName = coder.getElementName(aTypeInfo, false,
                                        aFieldInfo.getFieldName());
			    XNamespace aTypeNS = coder.getElementNamespace(aTypeInfo);

			    coder.encodeValue(choice.getTrueChosenValue(),	
							    aTypeInfo,
							    writer, aFieldInfo, chosen, aTypeName, aTypeNS);
			    if (!aUntagged) {
				    writer.addNewline();
			    }
		    }

        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
	}


	/**
	 * Reads a CHOICE value into the given Choice and returns that same object; a fresh child
	 * instance is created for whichever alternative is selected.
	 */
	protected AbstractData	decode(
		EXerCoder	coder,
		AbstractData	value,
		TypeInfo	typeInfo,
		EXerReader	reader
	)
		throws DecoderException, IOException
	{
		try {

            Choice	choice = (Choice) value;
            ChoiceInfo aChoiceInfo = (ChoiceInfo) typeInfo;
            // An optional precomputed lookup from qualified name to field index; when it is
            // absent, getFieldIndex scans the fields instead.
            XTagDecoder aXDecoder = aChoiceInfo.getXTagDecoder();
            Fields fields = aChoiceInfo.getFields();
            int numFields = fields.count(coder.getProject());
            // The tag the coder has already read for this element; its attributes are where a type
            // hint would be found.
            ETokenizer.Tag    aTag = coder.mTag;
            XTags  aXInstructions = coder.getXERInstructions(typeInfo);
            boolean aUntagged = aXInstructions != null && 
                                aXInstructions.isUntagged();
            boolean aSawEmptyTag = false;

            // A scoped type opens its scope here and closes it before each normal return below.
            if (typeInfo.isScope()) {
                coder.openScope(typeInfo);
            }

            /* select reader for subsequent element decodes */
            EXerReader aStreamReader;
            // Wraps the reader once so open-type alternatives and skipped extensions read through
            // the same stream; an already-wrapped reader is reused rather than wrapped again.
            if (reader instanceof OpenTypeDecoderStream) {
                aStreamReader = reader;
            }
            else {
                aStreamReader = new OpenTypeDecoderStream(reader);
            }

            if (aXInstructions != null && aXInstructions.isUseUnion()) {
                int			chosenFlag = -1;

                coder.startDecodingUnion();

                if (!aXInstructions.isAttribute()) {

                    // Looks for a type attribute on the current tag; none is looked for when the
                    // union itself is an attribute.
                    int attrIndx = aTag.getAttributeIndex
                        (coder.getControlNamespace(), cTYPE_IDENT_ATTR);
                    if (attrIndx != -1) {
                        EXerCoder.XMLQName aQName = coder.parseQName(aTag.getAttributeValue(attrIndx));
                        String aLclName = aQName.getLocalName();
                        if (aXDecoder != null) {
                            chosenFlag = aXDecoder.getFieldIndex(
                                aQName.getNs(), aLclName);
                        }
				        else {
                            chosenFlag = 
                                getFieldIndex(fields, aQName.getNs(), aLclName, coder);
                        }
                        // An unknown type name is an error only when no XTagDecoder exists and no
                        // enclosing USE-TYPE choice is present; otherwise the flag stays negative
                        // and trial decoding follows.
                        if (chosenFlag < 0 && aXDecoder == null && 
					    !coder.isParentUseType()) {
				        throw new DecoderException
                            (ExceptionDescriptor._xml_unknown_type_attr,
                             null, aLclName);
                        }
                    }
			    }
				   
			    if (chosenFlag >= 0) {
	                FieldInfo aFieldInfo;

				    aFieldInfo = fields.getFieldInfo(chosenFlag);

				    // The attribute gives a 0-based index; the Choice API expects it plus one.
				    int aChosenFlag = chosenFlag + 1;
				    AbstractData aChildValue =
                            choice.createInstance(aChosenFlag);
                    if (coder.tracingEnabled()) {
                        coder.trace(new EXerTraceField(aFieldInfo.getFieldName()));
                    }
				    try {
					    aChildValue = coder.decodeValue
							    (aChildValue, 
							     aFieldInfo.getTypeInfo(coder.getProject()),
							     reader, aFieldInfo, 
							     aChosenFlag, null, true);
				    }
				    catch (DecoderException ex) {
					    // Marks the failure as fatal on the coder before rethrowing.
					    coder.setFatalErrorFound();
					    throw ex;
				    }

                    choice.setChosenValue(aChildValue);
                    choice.setChosenFlag(aChosenFlag);
			    }
			    else { /* we don't have a type hint */
				    // No hint: each alternative is tried in XER field order from the same starting
				    // point. A decoding failure or a constraint rejection rewinds the input and
				    // tries the next alternative. Example: with 3 alternatives, if the first
				    // throws and the second decodes and passes the constraint checker, the second
				    // is returned.
				    coder.startDecodeUnionValue(reader);
                    for (int ii = 0; ii < numFields; ii++) {
				        try {
					        int aOrigIndex, aXInstrsIndex;
					        aXInstrsIndex = getCurrentIndex(aXInstructions, ii);
                            aOrigIndex = aXInstrsIndex;
                            FieldInfo aFieldInfo =
							    fields.getFieldInfo(aXInstrsIndex);
					        int aChosenFlag = aOrigIndex + 1;
		    			    AbstractData aChildValue =
                                choice.createInstance(aChosenFlag);
                            if (coder.tracingEnabled()) {
                                coder.trace(new EXerTraceField(aFieldInfo.getFieldName()));
                            }
					        aChildValue = coder.decodeValue
							    (aChildValue, 
							     aFieldInfo.getTypeInfo(coder.getProject()),
							     reader, aFieldInfo, aChosenFlag, null, true);

                            choice.setChosenValue(aChildValue);
                            choice.setChosenFlag(aChosenFlag);
					        try {
						        // The constraint checker decides between alternatives that all
						        // decode, so a value that parses but violates constraints moves on
						        // to the next alternative.
						        if (coder.getConstraintChecker().isValid(choice)) {
							        coder.endDecodeUnionValue();
							        if (typeInfo.isScope()) {
							            coder.closeScope(typeInfo);
							        }
							        return choice;
						        }
                                else {
                                    if (ii < numFields - 1) {
                                        coder.rewindUnionValue();
                                    }
                                }
					        }
					        catch (ConstraintCheckerException ex) {
                                // Unlike the other paths, a constraint exception on the last
                                // alternative is wrapped and rethrown as it is.
                                if (ii < numFields - 1) {
							        coder.rewindUnionValue();
                                }
                                else {
                                    coder.endDecodeUnionValue();
                                    throw DecoderException.
                                        wrapException(ex);
                                }
					        }
					        catch (Exception ex) {
						        // Any other exception from the checker accepts the current
						        // alternative as decoded.
						        coder.endDecodeUnionValue();
						        if (typeInfo.isScope()) {
						            coder.closeScope(typeInfo);
						        }
						        return choice; /* not DecoderException */
					        }
				        }
				        catch (DecoderException de) {
					        // Only a decoding failure on the last alternative means no alternative
					        // matched.
					        if (ii < numFields - 1) {
						        coder.rewindUnionValue();
					        }
					        else {
						        coder.endDecodeUnionValue();
						        throw new DecoderException
								        (ExceptionDescriptor._alternative_notfound,
								         null, null);
					        }
				        }
                    }
				    // Reached when the last alternative decodes but the checker returns false.
				    throw new DecoderException(
					    ExceptionDescriptor._other_error, null, null
				    );
			    } /* end of else ...no type hint */
			    coder.endDecodingUnion();
			    if (typeInfo.isScope()) {
			        coder.closeScope(typeInfo);
			    }
			    return choice;
		    }
		    else if (aXInstructions != null && aXInstructions.isUseType()) {
			    // USE-TYPE: the type attribute names the alternative; when it is absent or
			    // unrecognised, the alternative in the first XER position is used.
			    int aOrigIndex, aXInstrsIndex;
			    int attrIndx = aTag.getAttributeIndex(coder.getControlNamespace(), 
							    cTYPE_IDENT_ATTR);

			    if (attrIndx == -1) {
                    aXInstrsIndex = getCurrentIndex(aXInstructions, 0);
			    }
			    else {
				    EXerCoder.XMLQName aQName = 
					    coder.parseQName(aTag.getAttributeValue(attrIndx));
				    if (aXDecoder != null) {
					    aXInstrsIndex = aXDecoder.getFieldIndex(
						    aQName.getNs(), aQName.getLocalName());
				    }
				    else {
                        aXInstrsIndex = getFieldIndex(fields, aQName.getNs(),
                            aQName.getLocalName(), coder, aXInstructions);
				    }
				    // An unknown name falls back to field index 0, not to the first position in
				    // XER order.
				    if (aXInstrsIndex == -1) {
                        aXInstrsIndex = 0;
				    }
			    }

			    aOrigIndex = aXInstrsIndex;
                FieldInfo aFieldInfo =
							    fields.getFieldInfo(aXInstrsIndex);
                int aChosenFlag = aOrigIndex + 1;

                AbstractData aChildValue =
                        choice.createInstance(aChosenFlag);
			    
                if (coder.tracingEnabled()) {
                    coder.trace(new EXerTraceField(aFieldInfo.getFieldName()));
                }
			    try {
                    // Setting the parent-use-type flag stops a nested USE-UNION from rejecting a
                    // type attribute it cannot resolve.
                    coder.setParentIsUseType(true);
                    aChildValue = coder.decodeValue
                                (aChildValue, 
							    aFieldInfo.getTypeInfo(coder.getProject()),
							    reader, aFieldInfo, 
							    aChosenFlag, null, true);
                    coder.setParentIsUseType(false);
			    }
			    catch (DecoderException ex) {
                    // Failures of the default alternative at index 0 are rethrown without marking
                    // them fatal.
                    if (aXInstrsIndex != 0) {
					    coder.setFatalErrorFound();
                    }
				    throw ex;
			    }

			    choice.setChosenValue(aChildValue);
			    choice.setChosenFlag(aChosenFlag);
			    if (typeInfo.isScope()) {
			        coder.closeScope(typeInfo);
			    }
			    return choice;
		    }

            // b_tag starts as the enclosing tag and is replaced by the child element's tag once
            // one is read.
            ETokenizer.Tag    b_tag = aTag;
            int chosenFlag = -1;

            /* content is empty: choose the first untagged alternative */
            if (coder.isDecodingEmptyContent() && aUntagged ||
                (coder.isEmptyContent() && !aUntagged)) {
                // Empty content has no child tag, so the first alternative whose type is untagged
                // is chosen; if none is untagged, the flag stays -1.
                int ii;
                for (ii = 0; ii < numFields; ii++) {
                    FieldInfo aFieldInfo =
                        fields.getFieldInfo(ii);

                    XTags  aFieldInstrs =
                        coder.getXERInstructions(aFieldInfo.getTypeInfo(coder.getProject()));
                    if (aFieldInstrs != null && aFieldInstrs.isUntagged()) {
                        break;
                    }
                }
                if (ii != numFields) {
                    chosenFlag = ii;
                    aSawEmptyTag = true;
                }
                else {
                    chosenFlag = -1;
                }
            }
            else {
                // Reads the child element's tag and maps its namespace and local name to a field
                // index.
                b_tag = coder.decodeTag(aStreamReader);

                if (aXDecoder != null) {
                    chosenFlag = aXDecoder.getFieldIndex(
                            b_tag.getNamespace(), b_tag.getLocalName());
                }
                else {
                    chosenFlag = getFieldIndex(fields, b_tag.getNamespace(),
                                    b_tag.getLocalName(), coder);
                }
            }

            // Unknown element: an extensible choice skips its content and stores numFields + 1,
            // the same beyond-root flag that encode rejects; a non-extensible choice fails.
            if (chosenFlag < 0) {
			    if (!aChoiceInfo.isExtensible()) {
				    b_tag.getNamespace();
				    throw new DecoderException(
					    ExceptionDescriptor._xml_unknown_field, null, b_tag.getName()
				    );
			    }
                skipContents(coder, reader, (OpenTypeDecoderStream)aStreamReader, choice);
			    // Only the flag is set here; no chosen value is created for the skipped extension.
			    choice.setChosenFlag(numFields + 1);
            }
            else {
				FieldInfo aFieldInfo = fields.getFieldInfo(chosenFlag);

				// A removed alternative matched by name is a fatal error rather than an unknown
				// field.
				if (aFieldInfo.isRemoved()) {
					String aMsgStr = "field '" +
						aFieldInfo.getFieldName() + "'";
					DecoderException de = new DecoderException(
                        ExceptionDescriptor._ber_field_removed, aMsgStr);
					coder.setFatalErrorFound();
					throw de;
				}

				/* don't set untagged for openType since 
				   we already read the tag thru the reader */
				XTags  aFieldInstrs =
					coder.getXERInstructions(
                        aFieldInfo.getTypeInfo(coder.getProject()));

				boolean anyElem = aFieldInstrs != null && aFieldInstrs.isAnyElement();

				// An untagged alternative owns the tag just read, so the tag belongs to its
				// content rather than to a wrapper.
				boolean aChosenUntagged = aFieldInstrs != null &&
					(aFieldInstrs.isUntagged() || 
					 aXInstructions != null &&
					 (aXInstructions.isUseUnion() ||
					  aXInstructions.isUseType()));

				int aChosenFlag = chosenFlag + 1;
				AbstractData aChildValue =
                            choice.createInstance(aChosenFlag);

				// Open-type content (any-element, or an untagged open type) is read from the
				// wrapping stream with no tag passed in.
				boolean aOpenType = anyElem || 
							aChosenUntagged && coder.isOpenType(aChildValue);

				// Pushes the tag back so the untagged alternative's decoder reads it again; on the
				// empty-content path no tag was read, so nothing is pushed.
				if (aChosenUntagged && !aOpenType && !aSawEmptyTag) {
                    coder.pushbackToken();
				}

                boolean aEmptySave = false;
                // Forces the empty-content flag for the child decode and restores the previous
                // value afterwards.
                if (aSawEmptyTag) {
                    aEmptySave = coder.isDecodingEmptyContent();
                    coder.setDecodingEmptyContent(true);
                }
                if (coder.tracingEnabled()) {
                    coder.trace(new EXerTraceField(aFieldInfo.getFieldName()));
                }
				try {
                    // The final argument is true when the alternative is tagged or no tag is
                    // available.
                    aChildValue = coder.decodeValue
                        (aChildValue, 
							     aFieldInfo.getTypeInfo(coder.getProject()),
									(aOpenType) ? aStreamReader : reader, 
							     aFieldInfo, 
							     aChosenFlag, (aOpenType) ? null : b_tag,
							     !aChosenUntagged || b_tag == null);
				}
				catch (DecoderException ex) {
					coder.setFatalErrorFound();
					throw ex;
				}

				choice.setChosenValue(aChildValue);
				choice.setChosenFlag(aChosenFlag);
				if (aSawEmptyTag) {
					coder.setDecodingEmptyContent(aEmptySave);
				}
            }
    
            if (typeInfo.isScope()) {
                coder.closeScope(typeInfo);
            }

                     
            // Returns value, which is the same object as choice.
            return value;

        } catch (MetadataException e) {
            throw DecoderException.wrapException(e);
        }
    }
    
	/**
	 * Matches names in declaration order, with no XER field reordering.
	 */
	int 
	getFieldIndex(Fields fields, XNamespace ns, String localName, Coder coder)
		throws MetadataException
	{
		return getFieldIndex(fields, ns, localName, coder, null);
	}

    /**
     * Returns the field index of the first alternative whose name matches; the name comes from a
     * NAME instruction or else the field name, and namespaces are compared by reference. If there
     * is no direct match, the first USE-UNION alternative whose own fields match (searched
     * recursively) is returned, and -1 if nothing matches. Example: for a search for "b" over
     * fields x and u, where u is a union containing b, the result is u's index.
     */
    int 
    getFieldIndex(Fields fields, XNamespace ns, String localName, Coder coder,
		    XTags xInstructions)
        throws MetadataException
    {
        int			numFields = fields.count(coder.getProject());
		int			found = -1;

        for (int ii = 0; ii < numFields; ii++) {
			int aXIndx;
			if (xInstructions != null) {
				aXIndx = getCurrentIndex(xInstructions, ii);
			}
			else {
				aXIndx = ii;
			}

            FieldInfo     aFieldInfo = fields.getFieldInfo(aXIndx);

            XTags  aFieldInstrs = 
				aFieldInfo.getTypeInfo(coder.getProject()).getTags().getXTags();

            XNamespace aCiNS = (aFieldInstrs != null) ?
                aFieldInstrs.getNamespace() : null;

		    String aName = (aFieldInstrs != null && aFieldInstrs.hasName()) ? 
			    aFieldInstrs.getName() : aFieldInfo.getFieldName();

            if (localName.equals(aName) && 
				    ns == aCiNS) {
                return aXIndx;
            }

			/* no match, check for union */
			if (found == -1 && (aFieldInstrs != null 
						&& aFieldInstrs.isUseUnion())) {
				if (getFieldIndex(
					((ChoiceInfo)aFieldInfo.getTypeInfo(
                        coder.getProject())).getFields(), ns, localName, coder, null) >= 0) {
					found = aXIndx;
					}
				}
        }

        return found;
        
    }

	/**
	 * Discards an unknown extension's content by delegating to the coder on the original reader.
	 */
	protected void skipContents(EXerCoder coder, 
                                EXerReader reader, 
                                OpenTypeDecoderStream aStreamReader, 
                                Choice choice) 
        throws DecoderException, IOException 
    {
        coder.skipContents(reader, true);
    }

	/* check for name conflict amongst untagged/union type
	 * fields.
	 */
	void
	checkNameConflict(Fields fields, 
			  int	aChosenFlag,
			  XNamespace ns, 
			  String localName, 
			  XTags xInstructions)
		throws EncoderException, MetadataException
	{
	
		// Walks the alternatives in XER order and throws _xml_alt_name when one has the same local
		// name and namespace. Union alternatives are searched recursively only if they come before
		// position aChosenFlag. Example: aChosenFlag 3 checks nested unions at indexes 0 and 1;
		// the recursive call passes 0, so unions nested one level deeper are never searched.
		int numFields = fields.count();
		for (int ii = 0; ii < numFields; ii++) {
			int aIIndx;
			if (xInstructions != null) {
				aIIndx = getCurrentIndex(xInstructions, ii);
			}
			else {
				aIIndx = ii;
			}

            FieldInfo     aFieldInfo = fields.getFieldInfo(aIIndx);

            XTags  aFieldInstrs = 
				aFieldInfo.getTypeInfo().getTags().getXTags();

            XNamespace aCiNS = (aFieldInstrs != null) ?
                aFieldInstrs.getNamespace() : null;

		    String aName = (aFieldInstrs != null && aFieldInstrs.hasName()) ? 
			    aFieldInstrs.getName() : aFieldInfo.getFieldName();

            if (localName.equals(aName) && 
				    ns == aCiNS) {
                throw new EncoderException(
					    ExceptionDescriptor._xml_alt_name, 
					    null, localName);
            }
			else if (aFieldInstrs != null && aFieldInstrs.isUseUnion()) {
				if (aIIndx < aChosenFlag - 1) {
					checkNameConflict(
						((ChoiceInfo)aFieldInfo.getTypeInfo()).getFields(), 
						0, ns, localName, null);
				}
			}
        }
	
	}
	
	/**
	 * Maps a position in XER order to a field index using the instructions' field order. Example:
	 * order {2, 0, 1} maps position 0 to 2. The position is returned unchanged when there is no
	 * order or the order is too short.
	 */
	int getCurrentIndex(XTags xInst, int id) {
        XTagsProperties properties = xInst.getProperties();
        if (properties != null) {
            int[] aOrder = properties.getFieldOrder();
		    if (aOrder != null && aOrder.length > id) {
			    return aOrder[id];
		    }
        }

		return id;
	}

    /**
     * Answers true for every CHOICE type, whatever its instructions.
     */
    public boolean isXMLValueList() {
        return true;
    }
}
