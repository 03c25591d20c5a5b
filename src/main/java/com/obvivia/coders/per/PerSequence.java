/*
 * Encodes and decodes ASN.1 SEQUENCE values in PER through one shared instance. For an extensible
 * type, encode and decode first handle a single extension bit, then the root components (a
 * presence bitmap for optional fields followed by the values of present ones), then the extension
 * additions if that bit is set. Known extension additions form one contiguous run of fields
 * starting at the first field marked as an extension. The root is reached either by starting past
 * that run or through FieldsSegmentComplement, which hides it. Each addition, or each group of
 * additions, is written or read as its own wrapped unit through a fragmented stream, after a
 * normally small length and a presence bitmap.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

/**
 * Encode and decode methods for ASN.1 Sequences.
 * 
 */
class PerSequence extends PerCoderPrimitive {

	/**
	 * Shared instance.
	 */
	static PerCoderPrimitive c_primitive = new PerSequence();

	/**
	 * Get the shared primitive codec instance for this data type.
	 * 
	 * @return the codec instance.
	 */
	static PerCoderPrimitive getInstance() {
		return c_primitive;
	}

	/**
	 * Encode the body of a Sequence value.
	 * 
	 * @param encoder
	 *            encoder being used.
	 * @param value
	 *            value to be encoded.
	 * @param info
	 *            metadata for the type of value to be encoded.
	 * @param wrapper
	 *            wrapper of the data being encoded.
	 * @return number of bits encoded.
	 * @throws EncoderException
	 *             if the data cannot be encoded
	 */
	@Override
	int encode(PerCoder encoder, AbstractData value, TypeInfo info,
			OutputBitStream wrapper) throws EncoderException {
		try {
			AbstractCollection collection = (AbstractCollection) value;
			CollectionInfo collectionInfo = (CollectionInfo) info;
			Fields fields = collectionInfo.getFields();
			// Index of the first known extension addition in the full field list; stays -1 when
			// the type has none.
			int extlim = -1;
			Fields fields1 = fields, fields2 = null;
			int count = fields.count();
			boolean extensible = collectionInfo.isExtensible();
			int fromIndex = 0;
			boolean hasExtensions = false;

			// determine if the sequence has extensions, and if it
			// is extensible, determine if this instance has any

			int knownExtensions = 0;
			int bits = 0;
			if (extensible) {
				knownExtensions = collectionInfo.numberOfKnownExtensions();
				if (knownExtensions > 0) {
					// Example: five fields with two known extensions at index 3 give extlim 3 and
					// count 3; as extlim is not below count, the root is indices 0 to 2 as they
					// stand. With the extensions at index 1 instead, the root needs the complement
					// view, which maps root indices 1 and 2 to fields 3 and 4. At index 0 the root
					// simply starts after the run.
					extlim = firstExtension(fields1, count);
					count -= knownExtensions;
					if (extlim == 0) {
						fromIndex = extlim + knownExtensions;
					} else if (extlim < count) {
						fields2 = new FieldsSegmentComplement(fields1, extlim,
								knownExtensions);
					}
				}
				// Runs even with no known extensions, in which case only the unknown-extension
				// hook decides; it also rejects a present addition that follows an absent
				// mandatory one.
				hasExtensions = checkExtensions(collection, fields1, extlim,
						knownExtensions);
				// The extension bit precedes the root presence bitmap and is counted in the
				// returned bit total.
				wrapper.writeBit(hasExtensions);
				++bits;
			}
			if (encoder.tracingEnabled()) {
				encoder.trace(new PerTraceCollection(extensible, hasExtensions));
			}
			if (fields2 != null) {
				fields1 = fields2;
			}
			bits += encodeFields(encoder, collection, fields1, fromIndex,
					count, wrapper);
			if (hasExtensions) {
				// Extensions are addressed in the original field list starting at extlim, not
				// through the root view.
				bits += encodeExtensions(encoder, collection, fields, extlim,
						knownExtensions, wrapper);
			}
			return bits;
		} catch (Exception e) {
			throw EncoderException.wrapException(e);
		}
	}

	/**
	 * Check the contents of the collection for consistency with PER extension
	 * rules.
	 */
	final boolean checkExtensions(AbstractCollection collection, Fields fields,
			int fromIndex, int count) throws EncoderException, MetadataException {
		boolean hasExtras = false;
		boolean hasMissingMandatoryField = false;
		FieldInfo missingFieldInfo = null;

		// Only the first absent mandatory addition is remembered; absence alone is not an error,
		// but any present addition after it, known or unknown, raises the mandatory field error.
		// Removed fields are ignored entirely.
		for (int ix = 0; ix < count; ix++) {
			FieldInfo fieldInfo = fields.getFieldInfo(fromIndex + ix);
			if (fieldInfo.isRemoved()) {
				continue;
			}
			boolean isPresent = collection.componentIsPresent(fieldInfo
					.getFieldId());
			if (!isPresent) {
				if (!fieldInfo.isOptional() && missingFieldInfo == null) {
					missingFieldInfo = fieldInfo;
					hasMissingMandatoryField = true;
				}
			} else {
				if (hasMissingMandatoryField) {
					throw new EncoderException(
							ExceptionDescriptor._mandatory_field, null,
							missingFieldInfo.getFieldName());
				}
				hasExtras = true;
			}
		} // until no more fields to check

		if (checkUnknownExtensions(collection)) {
			if (hasMissingMandatoryField) {
				throw new EncoderException(
						ExceptionDescriptor._mandatory_field, null,
						missingFieldInfo.getFieldName());
			}
			hasExtras = true;
		}
		// True when at least one addition is present, which decides the extension bit written by
		// encode.
		return hasExtras;
	}

	/**
	 * Encode a range of fields: the presence bits of the optional ones,
	 * followed by the values of the present ones.
	 */
	final int encodeFields(PerCoder encoder, AbstractCollection collection,
			Fields fields, int fromIndex, int count, OutputBitStream wrapper)
			throws EncoderException {
		try {
			int bits = 0;

			int numberOfOptionalFields = numberOfOptionalFields(fields,
					fromIndex, count);
			// More than 65536 optional fields cannot be encoded; the error names an extension
			// group when the first field of the range is grouped, as in the ranges
			// encodeExtensions passes for groups.
			if (numberOfOptionalFields > 0x10000) {
				boolean inGroup = false;
				if (count > 0) {
					FieldInfo fieldInfo = fields.getFieldInfo(fromIndex);
					inGroup = fieldInfo.isGrouped();
				}

				if (inGroup) {
					throw new EncoderException(
							ExceptionDescriptor._too_many_optional_in_group,
							null, numberOfOptionalFields);
				} else {
					throw new EncoderException(
							ExceptionDescriptor._too_many_optional_fields,
							null, numberOfOptionalFields);
				}

			}

			int encodedOptionalFields = 0;

			// Every optional field gets a presence bit, removed ones included, and those always
			// get 0, so the bitmap length equals numberOfOptionalFields.
			for (int ix = 0; ix < count; ix++) {
				FieldInfo fieldInfo = fields.getFieldInfo(fromIndex + ix);
				if (fieldInfo.isOptional()) {
					boolean isPresent = false;
					if (!fieldInfo.isRemoved()) {
						isPresent = collection.componentIsPresent(fieldInfo
								.getFieldId());
					}
					wrapper.writeBit(isPresent);
					if (isPresent) {
						encodedOptionalFields++;
					}
				}
			}

			if (encoder.tracingEnabled()) {
				boolean inGroup = false;
				if (count > 0) {
					FieldInfo fieldInfo = fields.getFieldInfo(fromIndex);
					inGroup = fieldInfo.isGrouped();
				}
				// Component count is traced only for ranges that do not start with a grouped
				// field, so not for extension groups.
				if (!inGroup) {
					encoder.trace(new PerTraceComponents(count
							- numberOfOptionalFields + encodedOptionalFields));
				}
			}

			// Values follow the whole bitmap in field order; mandatory fields are always encoded,
			// optional ones only when present, removed ones never.
			for (int ix = 0; ix < count; ix++) {
				FieldInfo fieldInfo = fields.getFieldInfo(fromIndex + ix);
				if (fieldInfo.isRemoved())
					continue;
				int fieldId = fieldInfo.getFieldId();
				boolean isOptional = fieldInfo.isOptional();
				boolean isPresent = (!isOptional)
						|| collection.componentIsPresent(fieldId);
				if (isPresent) {
					TypeInfo fieldTypeInfo = fieldInfo.getTypeInfo();
					bits += encoder.encodeType(collection.getComponent(fieldId),
							fieldTypeInfo, fieldInfo, -1, wrapper);
				}
			}
			// one presence bit was written per optional field
			return numberOfOptionalFields + bits;
		} catch (Exception e) {
			throw EncoderException.wrapException(e);
		}
	}

	/**
	 * Return the count of optional components.
	 */
	final int numberOfOptionalFields(Fields fields, int fromIndex, int count)
			throws MetadataException {
		int optionalCount = 0;
		// Removed optional fields are counted too, since encodeFields and decodeFields still give
		// them a bitmap bit.
		for (int ix = 0; ix < count; ix++) {
			FieldInfo fieldInfo = fields.getFieldInfo(fromIndex + ix);
			if (fieldInfo.isOptional()) {
				++optionalCount;
			}
		}
		return optionalCount;
	}

	/**
	 * Encode the extension segment of the sequence.
	 */
	final int encodeExtensions(PerCoder encoder, AbstractCollection collection,
			Fields fields, int fromIndex, int knownExtensions,
			OutputBitStream wrapper) throws EncoderException {
		try {
			int bits = 0;
			int ixa = 0;
			// Bitmap length: one position per ungrouped known addition or per group, plus any
			// unknown additions reported by the hook.
			int extensionCount = numberOfKnownExtensions(fields, fromIndex,
					knownExtensions)
					+ numberOfUnknownExtensions(collection);
			bits += encoder.encodeNormallySmallLength(extensionCount, wrapper);
			// A length that needed fragmentation, 16384 or more additions, is refused.
			if (encoder.moreFragments()) {
				throw new EncoderException(
						ExceptionDescriptor._too_many_ext_additions, null,
						"16384 or more");
			}
			bits += writeExtensionPreamble(collection, fields, fromIndex,
					knownExtensions, wrapper);
			bits += writeUnknownExtensionPreamble(collection, wrapper);
			// Each present addition is encoded into fw and then finished by
			// completeWrappedEncoding, whose result supplies the bits counted here; fw is closed
			// in the finally block even when encoding fails.
			FragmentedOutputStream fw = new FragmentedOutputStream(encoder,
					wrapper);
			try {
				boolean inGroup = false;
				int groupCount = 0;
				while (ixa < knownExtensions) {
					int ix = fromIndex + ixa;
					FieldInfo eInfo = fields.getFieldInfo(ix);
					if (!eInfo.isGrouped()) {
						if (!eInfo.isRemoved()) {
							int fieldId = eInfo.getFieldId();
							if (collection.componentIsPresent(fieldId)) {
								TypeInfo typeInfo = eInfo.getTypeInfo();
								AbstractData fieldValue = collection
										.getComponent(fieldId);
								encoder.encodeType(fieldValue, typeInfo, eInfo,
										-1, fw);
								bits += encoder.completeWrappedEncoding(fw,
										typeInfo, eInfo, -1);
							}
						}
						ixa++;
					} else {
						// Groups are numbered from 1 in order, present or not, and the number is
						// passed to completeWrappedEncoding in place of type metadata.
						++groupCount;
						inGroup = eInfo.isGroup();
						boolean isPresent = false;
						int groupEnd = ixa;

						// find the end of the group and whether any member is present
						while (groupEnd < knownExtensions) {
							if (!eInfo.isRemoved()
									&& collection.componentIsPresent(eInfo
											.getFieldId()))
								isPresent = true;
							// A group ends at the first ungrouped field or where isGroup flips, so
							// adjacent groups are told apart by alternating isGroup values.
							// Example: additions A, g1, g2, B with g1 and g2 grouped and ixa 1
							// give groupEnd 3 and a two-field range.
							if (++groupEnd >= knownExtensions)
								break;
							eInfo = fields.getFieldInfo(fromIndex + groupEnd);
							if ((!eInfo.isGrouped())
									|| (eInfo.isGroup() != inGroup)) {
								break;
							}
						}
						// An absent group writes nothing; a present one is encoded by encodeFields
						// as an inner presence bitmap plus values.
						if (isPresent) {
							encodeFields(encoder, collection, fields,
									ix, groupEnd - ixa, fw);
							bits += encoder.completeWrappedEncoding(fw,
									(TypeInfo) null, (FieldInfo) null,
									groupCount);
						}
						ixa = groupEnd;
					}
				}
			} finally {
				fw.close();
			}
			// Unknown additions follow all known ones; this class's hook writes none.
			bits += encodeUnknownExtensions(encoder, collection, wrapper);
			return bits;
		} catch (Exception e) {
			throw EncoderException.wrapException(e);
		}
	}

	/**
	 * Write the extension addition bitmap.
	 */
	final int writeExtensionPreamble(AbstractCollection collection,
			Fields fields, int fromIndex, int count, OutputBitStream wrapper)
			throws EncoderException {
		int bits = 0;
		int ixa = 0;
		try {
			while (ixa < count) {
				int ix = fromIndex + ixa;
				FieldInfo eInfo = fields.getFieldInfo(ix);
				boolean isPresent = false;
				// A group takes one bit, set when any member is present; an absent mandatory
				// member found after a present one in the same group is an error.
				if (eInfo.isGrouped()) {
					boolean inGroup = eInfo.isGroup();

					while (ixa < count) {
						if (!eInfo.isRemoved()) {
							if (collection.componentIsPresent(eInfo
									.getFieldId())) {
								isPresent = true;
							} else if ((!eInfo.isOptional()) && isPresent) {
								throw new EncoderException(
										ExceptionDescriptor._per_mandatory_field_in_group,
										null, eInfo.getFieldName());
							}
						}
						if (++ixa >= count)
							break;
						eInfo = fields.getFieldInfo(fromIndex + ixa);
						if (!eInfo.isGrouped()
								|| eInfo.isGroup() != inGroup)
							break;
					}
				} else {
					// Removed ungrouped additions are written as absent.
					isPresent = eInfo.isRemoved() ? false
							: collection.componentIsPresent(eInfo.getFieldId());
					++ixa;
				}
				wrapper.writeBit(isPresent);
				++bits;
			}
		} catch (Exception e) {
			throw EncoderException.wrapException(e);
		}
		return bits;
	}

	/**
	 * Decode the body of a Sequence value.
	 * 
	 * @param decoder
	 *            decoder being used.
	 * @param wrapper
	 *            wrapper of the data being decoded.
	 * @param reuse
	 *            data reuse parameter.
	 * @param info
	 *            metadata for the type of value to be decoded.
	 * @return decoded value.
	 * @throws DecoderException
	 *             if the data cannot be decoded.
	 */
	@Override
	AbstractData decode(PerCoder decoder, InputBitStream wrapper,
			AbstractData reuse, TypeInfo info) throws DecoderException {
		try {
			AbstractCollection collection = (AbstractCollection) reuse;
			CollectionInfo collectionInfo = (CollectionInfo) info;
			Fields fields = collectionInfo.getFields();
			ASN1Project project = decoder.getProject();
			// Uses the project-aware count; the extension bookkeeping below matches encode so both
			// sides agree on the root range.
			int count = fields.count(project);
			int extlim = -1;
			Fields fields1 = fields;
			Fields fields2 = null;
			boolean extensible = collectionInfo.isExtensible();
			boolean isScope = info.isScope();
			// The scope is opened before any component is decoded and closed only after decoding
			// completes.
			if (isScope) {
				decoder.openScope(info);
			}
			int fromIndex = 0;
			boolean hasExtensions = false;

			// determine if the sequence has extensions, and if it
			// is extensible, determine if this instance has any

			int knownExtensions = 0;
			if (extensible) {
				knownExtensions = collectionInfo.numberOfKnownExtensions();
				if (knownExtensions > 0) {
					extlim = firstExtension(fields1, count);
					count -= knownExtensions;
					if (extlim == 0) {
						fromIndex = extlim + knownExtensions;
					} else if (extlim < count) {
						fields2 = new FieldsSegmentComplement(fields1, extlim,
								knownExtensions);
					}
				}
				// The extension bit is read before the root bitmap, mirroring encode.
				hasExtensions = wrapper.readBit();
			}

			if (decoder.tracingEnabled()) {
				decoder.trace(new PerTraceCollection(extensible, hasExtensions));
			}

			if (fields2 != null) {
				fields1 = fields2;
			}

			decodeFields(decoder, wrapper, collection, fields1, fromIndex,
					count);

			if (hasExtensions) {
				// As in encode, extensions are read from the original field list starting at
				// extlim.
				decodeExtensions(decoder, wrapper, collection, fields,
						extlim, knownExtensions);
			}
		} catch (Exception e) {
			throw DecoderException.wrapException(e);
		}

		if (info.isScope()) {
			decoder.closeScope(info);
		}

		return reuse;
	}

	/**
	 * Decode a range of fields: the presence bits of the optional ones,
	 * followed by the values of the present ones.
	 */
	final void decodeFields(PerCoder decoder, InputBitStream wrapper,
			AbstractCollection collection, Fields fields, int fromIndex,
			int count) throws DecoderException {
		int decodedFields = 0;
		try {
			fields.count(decoder.getProject());
			int numberOfOptionalFields = numberOfOptionalFields(fields,
					fromIndex, count);
			int decodedOptionalFields = 0;
			if (numberOfOptionalFields > 0x10000) {
				boolean inGroup = false;
				if (count > 0) {
					FieldInfo fieldInfo = fields.getFieldInfo(fromIndex);
					inGroup = fieldInfo.isGrouped();
				}
				if (inGroup) {
					throw new DecoderException(
							ExceptionDescriptor._too_many_optional_in_group,
							null, numberOfOptionalFields);
				} else {
					throw new DecoderException(
							ExceptionDescriptor._too_many_optional_fields,
							null, numberOfOptionalFields);
				}
			}

			// Presence bits are read first and instances created for present and mandatory fields,
			// so the second loop can decode into existing components; a set bit for a removed
			// field is an error.
			for (int ix = 0; ix < count; ix++) {
				FieldInfo fieldInfo = fields.getFieldInfo(fromIndex + ix);
				if (fieldInfo.isOptional()) {
					boolean isPresent = wrapper.readBit();
					if (!fieldInfo.isRemoved()) {
						int fieldId = fieldInfo.getFieldId();
						if (isPresent) {
							AbstractData fieldValue = collection
									.createInstance(fieldId);
							collection.setComponent(fieldValue, fieldId);
						} else {
							collection.setComponentAbsent(fieldId);
						}
					} else { // field removed
						if (isPresent) {
							throw new DecoderException(
									ExceptionDescriptor._per_field_removed,
									null, fieldInfo.getFieldName());
						}
					}
					if (isPresent) {
						decodedOptionalFields++;
					}
				} else {
					int fieldId = fieldInfo.getFieldId();
					AbstractData fieldValue = collection
							.createInstance(fieldId);
					collection.setComponent(fieldValue, fieldId);
				}
			}

			if (decoder.tracingEnabled()) {
				boolean inGroup = false;
				if (count > 0) {
					FieldInfo fieldInfo = fields.getFieldInfo(fromIndex);
					inGroup = fieldInfo.isGrouped();
				}
				if (!inGroup) {
					decoder.trace(new PerTraceComponents(count
							- numberOfOptionalFields + decodedOptionalFields));
				}
			}

			// decodedFields advances for each field handled, removed ones included, so the error
			// path knows where decoding stopped.
			for (int ix = 0; ix < count; ix++) {
				FieldInfo fieldInfo = fields.getFieldInfo(fromIndex + ix);
				if (fieldInfo.isRemoved()) {
					decodedFields++;
					continue;
				}
				int fieldId = fieldInfo.getFieldId();
				boolean isOptional = fieldInfo.isOptional();
				boolean isPresent = (!isOptional)
						|| collection.componentIsPresent(fieldId);

				if (isPresent) {
					AbstractData fieldValue = null;
					fieldValue = decoder.decodeType(wrapper, collection
							.getComponent(fieldId), fieldInfo
							.getTypeInfo(decoder.getProject()), fieldInfo, -1);
					collection.setComponent(fieldValue, fieldId);
				}
				decodedFields++;
			}
		} catch (Exception e) {
			// clear the components that were not decoded
			if (decoder.getOption(512)) {
				for (int ix = decodedFields; ix < count; ix++) {
					FieldInfo fieldInfo = null;
					try {
						fieldInfo = fields.getFieldInfo(fromIndex + ix);
					} catch (Exception ex) {}
					
					if (fieldInfo == null || fieldInfo.isRemoved()) {
						continue;
					}

					int fieldId = fieldInfo.getFieldId();
					boolean isOptional = fieldInfo.isOptional();
					boolean isPresent = (!isOptional)
							|| collection.componentIsPresent(fieldId);
					if (isPresent) {
						collection.setComponent(null, fieldId);
					}
				}
			}
			throw DecoderException.wrapException(e);
		}
	}

	/**
	 * Decode the extension components of the sequence.
	 */
	final void decodeExtensions(PerCoder decoder, InputBitStream wrapper,
			AbstractCollection collection, Fields fields, int fromIndex,
			int knownExtensions) throws DecoderException {
		try {
			numberOfKnownExtensions(fields, fromIndex, knownExtensions);
			// unknownSize is the bitmap length sent by the encoder, which may be shorter or longer
			// than the local count of known positions.
			int unknownSize = decoder.decodeNormallySmallLength(wrapper);
			if (decoder.moreFragments()) {
				throw new DecoderException(
						ExceptionDescriptor._too_many_ext_additions, null,
						"16384 or more");
			}
			// The whole bitmap is read before any addition value, as it precedes them in the
			// stream.
			BitSet bitSet = new BitSet(unknownSize);
			for (int ix = 0; ix < unknownSize; ix++) {
				if (wrapper.readBit()) {
					bitSet.set(ix);
				} else {
					bitSet.clear(ix);
				}
			}

			FragmentedInputStream fr = new FragmentedInputStream(decoder,
					wrapper);
			int bitIx = 0;
			int ixa = 0;
			FieldInfo missingField = null;
			try {
				boolean inGroup = false;
				int groupCount = 0;
				// Stops at whichever runs out first: the received bitmap or the known additions.
				while ((bitIx < unknownSize) && (ixa < knownExtensions)) {
					boolean isPresent = bitSet.get(bitIx);
					int ix = fromIndex + ixa;
					FieldInfo eInfo = fields.getFieldInfo(ix);
					if (!eInfo.isGrouped()) {
						if (isPresent) {
							if (!eInfo.isRemoved()) {
								// Once a mandatory addition has been found absent, any later
								// present addition is rejected.
								if (missingField == null) {
									int fieldId = eInfo.getFieldId();
									TypeInfo typeInfo = eInfo
											.getTypeInfo(decoder.getProject());
									// When positions are tracked, each wrapped addition is
									// bracketed by beginBitfield and endBitfield on the outer
									// stream.
									if (decoder.positionsEnabled()) {
										fr
												.enablePositions(wrapper
														.beginBitfield(false));
									}

									AbstractData value = decoder.decodeType(fr,
											null, typeInfo, eInfo, -1);
									decoder.completeWrappedEncoding(fr,
											typeInfo, eInfo, -1);
									if (decoder.positionsEnabled()) {
										wrapper.endBitfield();
									}
									collection.setComponent(value, fieldId);
								} else {
									throw new DecoderException(
											ExceptionDescriptor._mandatory_field,
											null, missingField.getFieldName());
								}
							} else {
								throw new DecoderException(
										ExceptionDescriptor._per_field_removed,
										null, eInfo.getFieldName());
							}
						} else if (!eInfo.isRemoved()) {
							if (!eInfo.isOptional() && missingField == null) {
								missingField = eInfo;
							}
							collection
									.setComponentAbsent(eInfo.getFieldId());
						}
						bitIx++;
						ixa++;
					} else {
						// One bitmap bit covers the whole group; members are walked to its end by
						// the same isGroup rule as the encoder. If the bit is clear, each member
						// is marked absent and a missing mandatory member recorded; if set, an
						// earlier missing mandatory addition is an error.
						int extixs = ixa;
						int extixe, groupIx = ++groupCount;
						inGroup = eInfo.isGroup();
						for (;;) {
							if (isPresent) {
								if (missingField != null) {
									throw new DecoderException(
											ExceptionDescriptor._mandatory_field,
											null, missingField.getFieldName());
								}
							} else {
								if (!eInfo.isRemoved()) {
									if ((!eInfo.isOptional() && missingField == null)) {
										missingField = eInfo;
									}
									collection.setComponentAbsent(eInfo
											.getFieldId());
								}
							}

							if (++ixa >= knownExtensions)
								break;
							eInfo = fields.getFieldInfo(fromIndex + ixa);
							if (!eInfo.isGrouped() || eInfo.isGroup() != inGroup)
								break;
						}
						extixe = ixa;
						if (isPresent) {
							if (decoder.positionsEnabled()) {
								fr
										.enablePositions(wrapper
												.beginBitfield(false));
							}
							// Inner presence bits and values of a present group come from
							// decodeFields over the group's range, read from the wrapped stream.
							decodeFields(decoder, fr, collection, fields,
									fromIndex + extixs, extixe - extixs);
							decoder.completeWrappedEncoding(fr, (TypeInfo) null,
									(FieldInfo) null, groupIx);
							if (decoder.positionsEnabled()) {
								wrapper.endBitfield();
							}
						}
						bitIx++;
					}
				}
			} finally {
				fr.close();
			}
			// Known additions beyond the received bitmap were not sent and are marked absent.
			while (ixa < knownExtensions) {
				FieldInfo fieldInfo = fields.getFieldInfo(fromIndex + ixa++);
				if (!fieldInfo.isRemoved()) {
					collection.setComponentAbsent(fieldInfo.getFieldId());
				}
			}
			// Remaining bitmap positions belong to additions not known locally.
			decodeUnknownExtensions(decoder, wrapper, collection, missingField,
					bitSet, bitIx, unknownSize);
		} catch (Exception e) {
			throw DecoderException.wrapException(e);
		}
	}

	/**
	 * Skips the wrapped value of each set bit from bitIx up to unknownSize, tracing it as an
	 * unknown extension; a set bit after an absent mandatory addition is an error. A null bitSet
	 * makes it do nothing.
	 */
	void decodeUnknownExtensions(PerCoder decoder, InputBitStream wrapper,
			AbstractCollection collection, FieldInfo missingField,
			BitSet bitSet, int bitIx, int unknownSize) throws DecoderException {
		if (bitSet != null) {
			while (bitIx < unknownSize) {
				boolean isPresent = bitSet.get(bitIx);
				if (isPresent) {
					if (missingField == null) {
						if (decoder.tracingEnabled()) {
							decoder.trace(new PerTraceField("unknown-extension #"
									+ bitIx, null, "UNKNOWN EXTENSION"));
						}
						// The value is skipped as a byte array on the outer stream, so its content
						// is never interpreted.
						PerByteArray.skipByteArray(wrapper, decoder, true);
						if (decoder.tracingEnabled()) {
							decoder.trace(new PerTraceEndItem());
						}
					} else {
						throw new DecoderException(
								ExceptionDescriptor._mandatory_field, null,
								missingField.getFieldName());
					}
				}
				bitIx++;
			}
		}
	}

	/**
	 * Returns the ordinal number of the first extension. This method is called
	 * only if the sequence is known to have extensions.
	 */
	final int firstExtension(Fields fields, int count)
			throws MetadataException {
		// Called with the full count, before the known extensions are subtracted; -1 means no
		// field in range is marked as an extension.
		int ix = 0;
		for (; ix < count; ix++) {
			FieldInfo fieldInfo = fields.getFieldInfo(ix);
			if (fieldInfo.isExtension()) {
				return ix;
			}
		}
		return -1;
	}

	/**
	 * Returns the number of known extensions.
	 */
	final int numberOfKnownExtensions(Fields fields, int fromIndex, int count)
			throws MetadataException {
		int extensionCount = 0;
		boolean inGroup = false;
		boolean lastGroup = false;
		// Counts bitmap positions: each ungrouped field, and each run of grouped fields sharing
		// one isGroup value. Example: A, g(true), g(true), g(false), B gives 4, as the second
		// g(true) continues the run and g(false) starts a new group.
		for (int ixa = 0; ixa < count; ixa++) {
			FieldInfo eInfo = fields.getFieldInfo(fromIndex + ixa);
			if ((!inGroup) || (!eInfo.isGrouped())
					|| (lastGroup != eInfo.isGroup())) {
				extensionCount++;
			}
			inGroup = eInfo.isGrouped();
			if (inGroup)
				lastGroup = eInfo.isGroup();
		}
		return extensionCount;
	}

	/**
	 * These four unknown-extension hooks report and write nothing in this class; they are
	 * non-final, unlike the helper methods above.
	 */
	boolean checkUnknownExtensions(AbstractCollection value) {
		return false;
	}

	int encodeUnknownExtensions(PerCoder encoderPrimitive,
			AbstractCollection value, OutputBitStream wrapper)
			throws EncoderException {
		return 0;
	}

	int numberOfUnknownExtensions(AbstractCollection value) {
		return 0;
	}

	int writeUnknownExtensionPreamble(AbstractCollection value,
			OutputBitStream wrapper) throws EncoderException {
		return 0;
	}

	/**
	 * This class presents the complement of a segment of a fields.
	 */
	static class FieldsSegmentComplement extends Fields {
		/**
		 * Underlying list, first hidden index and number of hidden fields; the view only reads
		 * them.
		 */
		Fields mFields;
		int mFirst;
		int mCount;

		FieldsSegmentComplement(Fields fields, int first, int count) {
			mFields = fields;
			mFirst = first;
			mCount = count;
		}

		@Override
		public final int count() throws MetadataException {
			// Example: seven fields hiding two give a count of 5.
			return mFields.count() - mCount;
		}

		@Override
		public final FieldInfo getFieldInfo(int ix) throws MetadataException {
			// Indices before the hidden run pass through; later ones skip over it, so with mFirst
			// 1 and mCount 2 index 1 reads field 3.
			if (ix >= mFirst) {
				ix += mCount;
			}
			return mFields.getFieldInfo(ix);
		}
	}
}
