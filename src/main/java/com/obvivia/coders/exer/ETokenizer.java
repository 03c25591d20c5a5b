/*
 * Turns XML text read from an EXerReader into tokens: start, end and empty element tags, character
 * data (one CHAR per character or a consolidated CHARS), comments, processing instructions, the
 * XML declaration and other markup. nextToken is a character-driven state machine: getChar
 * supplies characters, saveChar gathers them in mBuffer, and a finished tag goes through
 * completeTag, which resolves prefixes and pushes or pops scopes on the Namespaces stack. Token
 * text and tag data are slices over the shared buffers, so they hold only until the next token is
 * read. The options bitmask passed on each call decides which constructs are reported and how
 * whitespace is treated. selectAttribute/doneAttribute and
 * startDecodeUnionValue/endDecodeUnionValue must be called in pairs; between them, nextToken reads
 * stored text instead of the reader.
 */
package com.obvivia.coders.exer;

import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.XNamespace;

import java.io.EOFException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

/**
 * Scans EXerReader and parses XML markup.
 *
 * The ETokenizer is a simple non-validating
 * XML parser that provides encapsulation for processing of
 * XML markup, the management of the namespace stack, etc.
 */

public class ETokenizer
{

   //--- Token codes:

    /** No valid token yet, no more tokens */
   public static final int  EOF            = -1;

   /**
    * Returned once "<?xml" has passed the version, encoding and standalone checks in the cXML_DECL
    * state; the token text is the whole declaration from "<?" through "?>".
    */
   public static final int  XML_DECLARATION = 1;
   /**
    * Only these three codes make getTagToken return the tag. "<a/>" gives EMPTY_ELEMENT, while
    * "<a></a>" gives START_ELEMENT, with isEmpty() set by the lookahead in checkIsEmpty.
    */
   public static final int  START_ELEMENT   = 4;
   public static final int  END_ELEMENT     = 8;
   public static final int  EMPTY_ELEMENT   = 9;

    /** Single character token. It is returned when characters are not
     *  consolidated, or for a character reference. */
   public static final int  CHAR           = 6;

   /** Character data token: text between tags, a CDATA section or
    *  an item of a whitespace separated list. */
   public static final int  CHARS          = 7;

   /**
    * These are returned only when the matching cREPORT_* bit is set, and their text keeps the
    * delimiters, e.g. a comment token reads "<!--x-->".
    */
   public static final int  PI             = 2;
   public static final int  COMMENT        = 3;
   public static final int  OTHER_MARKUP   = 10;

   /**
    * Both mBuffer and mBufferedInputBuffer start at this size and grow linearly by the increment:
    * a 3000-character run needs eight steps, from 2048 to 3072.
    */
   protected static final int   cDEFAULT_BUFFER_SIZE = 2048;
   protected static final int   cDEFAULT_INCREMENT   = 128;

   //--- Parser constants

    /** Parser is reading a token of unknown nature. */
   private static final int     cCHARACTERS = 6;

    /** Reading a character reference or entity reference after '&amp;' */
   private static final int     cCHAR_ESCAPE = 8;

    /** Reading whitespace; handled as cCHARACTERS */
   private static final int     cWHITESPACE = 7;

    /** Reading markup. It will produce a START_ELEMENT, a
    * END_ELEMENT or OTHER_MARKUP token, depending on content. */
   private static final int     cMARKUP     = 5;

    /** Reading a comment. '>' ends it only after two hyphens. */
   private static final int     cCOMMENT    = 1;

    /** PI processing (after "&lt;?")  */
   private static final int     cPI         = 2;
   /**
    * Entered from cPI once "<?xml" plus whitespace is seen; it then checks the version, encoding
    * and standalone pseudo-attributes in that order.
    */
   private static final int     cXML_DECL   = 3;

    /** Reading a "&lt;![CDATA[" section */
   private static final int     cCDATA      = 4;

    /** Parsing a start tag */
   private static final int     cSTART_TAG = 9;
  
    /** Reading the element's name. '>', '/' or whitespace will terminate it. */
   private static final int     cSTART_TAG_E_NAME = 10;
   /**
    * The element name ended at whitespace; the parser now accepts '>', '/', whitespace or the
    * first character of an attribute name.
    */
   private static final int     cSTART_TAG_E_NAME_READ = 11;

    /** Reading an attribute's name. Whitespace or '=' will terminate it. */
   private static final int     cSTART_TAG_A_NAME = 12;
   /**
    * Attribute name ended at whitespace, so only whitespace or '=' may follow.
    */
   private static final int     cSTART_TAG_A_NAME_READ = 13;
   /**
    * After '=': whitespace is skipped until an opening quote, which is remembered so that only the
    * same character closes the value.
    */
   private static final int     cSTART_TAG_A_EQUAL_READ = 14;
   /**
    * Inside a quoted value; every character up to the matching quote is saved, with whitespace
    * turned into spaces.
    */
   private static final int     cSTART_TAG_A_READ_VALUE = 15;

   /** Waiting for '>' */
   private static final int     cEMPTY_TAG    = 16;

   private static final int     cEMPTY_TAG_E_NAME = 17;
   private static final int     cEMPTY_TAG_E_NAME_READ = 18;
   private static final int     cEMPTY_TAG_A_NAME = 19;
   private static final int     cEMPTY_TAG_A_NAME_READ = 20;
   private static final int     cEMPTY_TAG_A_EQUAL_READ = 21;
   private static final int     cEMPTY_TAG_A_READ_VALUE = 22;

   /**
    * cEND_TAG is also the kind passed to completeTag; the name states read the text after "</" and
    * then wait for '>' once whitespace has ended the name.
    */
   private static final int     cEND_TAG = 23;
   private static final int     cEND_TAG_E_NAME = 24;
   private static final int     cEND_TAG_E_NAME_READ = 25;

   /**
    * Set by selectAttribute and startDecodeUnionValue. getChar then serves stored text, and
    * nextToken skips CR handling, line counting and '&' references, because that text was already
    * checked when it was first read.
    */
   private static final int     cATTRIBUTE_CHARACTERS = 26;
   private static final int     cUSE_UNION_CHARACTERS = 27;

   
   /**
    * Kept as int so they compare directly with the values returned by getChar, where -1 means end
    * of data.
    */
   private static final int     LF = 0x0A;
   private static final int     CR = 0x0D;
   private static final int     TAB = 0x09;
   private static final int     SPACE = 0x20;


   //--- "Reporting" options, as these determine how many tokens will be returned for XER document
   
 public static final int cREPORT_WHITESPACE	= 0x00000001;   
 /**
  * A clear cREPORT_* bit means the construct is dropped silently; the ignore* helpers test for the
  * clear bit.
  */
 public static final int cREPORT_COMMENT		= 0x00000002;      
 public static final int cREPORT_PI		 	= 0x00000004;    
 public static final int cREPORT_MARKUP		= 0x00000008;    // any markup which is not an element, comment, PI or CDATA section

 /**
  * Without this bit every character of text comes back as its own CHAR token.
  */
 public static final int cCONSOLIDATE_CHARS	= 0x00000010;  // join CHARACTERS tokens together
 /**
  * The replace test runs before the collapse test, so with both bits set each whitespace character
  * becomes a SPACE and nothing is collapsed; both apply only when cREPORT_WHITESPACE is set.
  */
 public static final int cREPLACE_WHITESPACE	= 0x00000020;  // Replace any whitespace character with SPACE
 public static final int cCOLLAPSE_WHITESPACE	= 0x00000040;  // Reduce any sequence of whitespace characters to one SPACE, 
                                                  // and remove leading and trailing whitespace
 public static final int cWS_SEPARATED_LIST		= 0x00000080;  // Consider whitespace as token separators
 
 /**
  * With this bit a start tag does not run checkIsEmpty, so isEmpty() and isWhitespaceContent()
  * stay false for it.
  */
 public static final int cSKIP_CONTENTS		= 0x00000100; // Contents are to be skipped; emptiness of a start tag is not checked.
   

   /**
    * addAttribute rejects binding the prefix "xml" to any other URI, and binding this URI to any
    * other prefix or to the default namespace.
    */
   public static final String cXML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

   // Element names of the XER escapes of control characters, indexed by character code:

   static final String[]  ctlEscapes = { "nul", "soh", "stx", "etx", "eot", "enq", "ack", "bel",
                                         "bs", null, null, "vt", "ff", null, "so", "si",
                                         "dle", "dc1", "dc2", "dc3", "dc4", "nak", 
                                         "syn", "etb", "can", "em", "sub", "esc", "is4", "is3", "is2", "is1" };

   /**
    *  Placeholder namespace for attribute names whose prefix is not resolved yet.
    */
   protected static XNamespace UNRESOLVED_NS = new XNamespace(null, null);

   
   //-----------------  Internal variables ---------------------------

   protected int            mLine = -1;
   /**
    * Column of the last character on the current line; after an LF it is 0, which readerError
    * reports as the end of the previous line.
    */
   protected int            mColumn = -1;
   /**
    * Set by pushbackToken; the pushed-back token's empty and whitespace-content flags are kept
    * aside here and restored when nextToken returns it again.
    */
   protected boolean        mPushback = false;
   protected boolean        mPushbackedEmpty  = false;
   protected boolean        mPushedbackWScontent  = false;

   
   /**
    * Code of the current token; it is kept between calls because a pushback replays it without
    * reading input.
    */
   protected int 	       mToken = -1;
   /**
    * True after EMPTY_ELEMENT, or when checkIsEmpty finds an end tag right after the start tag.
    */
   protected boolean        mEmpty  = false;
   /**
    * Whitespace-only content, reported only together with mEmpty.
    */
   protected boolean	   mWhitespaceContent = false;
   /**
    * The namespace declarations of an empty element get no scope marker, so they stay on the stack
    * until the next call outside attribute or union mode removes them through
    * clearNamespaceInScope.
    */
   protected boolean 	   mEmptyTag = false;        // previous token was an empty tag
   /**
    * Set when a list item ended at whitespace, and also when attribute or union data ended with an
    * item pending.
    */
   protected boolean        mTerminatedByWhitespace = false;
   
   /**
    * Slice describing the text of the last CHARS, COMMENT, PI, XML_DECLARATION or OTHER_MARKUP
    * token; it points into a working buffer instead of holding a copy.
    */
   protected Chars          mTStringValue = new Chars();
   /**
    * Character of the last CHAR token; mTTag is the single Tag object reused for every tag token.
    */
   protected int            mTCharValue = -1;
   protected Tag            mTTag = new Tag();

   /**
    * Parser state that survives between calls; each token ends back in cCHARACTERS. mSavedState
    * holds the state while an attribute value is selected.
    */
   protected int            mState;
   protected int            mSavedState;
   /**
    * Raised for every START_ELEMENT and lowered for every END_ELEMENT; empty elements leave it
    * unchanged.
    */
   protected int            mNestingLevel = 0;
   
   /**
    * Collects the characters of the token being built. Token text and attribute slices point into
    * this array, so the next token overwrites them.
    */
   protected char[]  	    mBuffer;
   
   /**
    * Next free index in mBuffer; storing a tag or some markup resets it to 0.
    */
   protected int            mBufPos;

   /**
    * Separate buffer for text consolidated while reading attribute or union data. It is kept apart
    * because the text being read there still lies in mBuffer.
    */
   protected int            mBufferedInputPos;
   protected char[]  	    mBufferedInputBuffer;
   
   /**
    * Stack of namespace bindings and element scope markers used for prefix resolution and end-tag
    * matching.
    */
   Namespaces               mNSTable = new Namespaces();

   /**
    * True between selectAttribute and doneAttribute.
    */
   boolean	    			mDecodingFromAttributeValue = false;

   /**
    * Counts calls that read new input; a pushed-back token returned unchanged is not counted.
    */
   private long      mTokenCount = 0;

   
   /** One-character push back buffer; -1 when empty. */
   private int              mUngetc = -1;


   /**
    * Lets a replay of a pushed-back CHAR know it came from a reference, so a '<' written as "&lt;"
    * is not parsed as markup.
    */
   protected boolean        mLastWasEscaped = false;     // last CHAR token came from a character reference

   /**
    * Set by saveChar when a literal whitespace character was turned into a space inside an
    * attribute value; addAttribute uses it to reject namespace URIs that contain whitespace.
    */
   protected boolean        mWasWhitespace = false;
   
   /**
    * Pending single space for collapsing: whitespace sets it, and the next saved character writes
    * it first unless the buffer is empty. Thus "  a  b  " becomes "a b", with leading and trailing
    * whitespace dropped.
    */
   protected boolean        mAddSpaceBeforeChar = false;  // this option is used to replace multiple whitespaces by one SPACE
   
   /**
    * While true, saveChar stores any whitespace character as a space, which normalizes attribute
    * values.
    */
   protected boolean 		mReadingAttrvalue = false;    // If true, whitespaces get replaced by spaces
   
   // Max number of characters between '&' and ';'
   private int mMaxEscape = 11;
   
   
   /**
    * The selected attribute value: the array, the range [mAttrStart, mAttrEnd) and the read
    * position mAttrPos.
    */
   char[]	mAttrData;
   int		mAttrEnd;
   int		mAttrStart;
   int		mAttrPos;
   
   /**
    * The union value under the same layout, plus the state to restore when union decoding ends.
    */
   char[]	mUnionData;
   int		mUnionEnd;
   int		mUnionStart;
   int		mUnionPos;
   protected int	mUnionSavedState;
   

   //------------------------------- Basics -----------------------------------
   
   /**
    * Creates a new instance of ETokenizer
    */
   public ETokenizer() 
   {
       // Initial allocation of buffer. The buffer is a memo buffer:
       // its size is grown when necessary.
       mBuffer = new char[cDEFAULT_BUFFER_SIZE];
       // Both buffers are allocated once and reused; resetState does not shrink them.
       mBufferedInputBuffer = new char[cDEFAULT_BUFFER_SIZE];
       
       resetState();
   }

   /**
    * Registers these XNamespace objects by URI, so that map reuses them when a document declares
    * one of these URIs. Namespaces are compared by identity in prefix resolution and in the
    * attribute duplicate check.
    */
   public void setKnownNamespaces(XNamespace[] namespaces) {
      mNSTable.useNamespaces(namespaces);
   }
   
   /**
    *  Resets all internal variables -- initializes
    *  deserialization in which no tokens have been read
    *  so far.
    *  <p>
    *  <b>(Tokenizer is cleared, but already allocated resources are not released!)</b>
    */
   void resetState()
   {
      // The line counter starts at 1 and the column at 0, matching what readerError prints.
      mLine = 1;
      mColumn = 0;
      mState = cCHARACTERS;
      mToken = -1;
      
      mBufPos = 0;
      mBufferedInputPos = 0;
    
      mPushback = false;
      mPushbackedEmpty = false;
      
      mUngetc = -1;

      // Drops every binding and scope marker; the registry of known namespaces is kept.
      mNSTable.reset();
      mDecodingFromAttributeValue = false;
      mReadingAttrvalue = false;

      mTokenCount = 0;
   }

   //--------------------- Pushback --------------------------
   
   /**
    *  Provides a one-token pushback buffer.
    */
   public void pushbackToken() throws IOException
   {
      // Only one token can be pending; a second pushback before nextToken re-reads the first is an
      // error.
      if (mPushback)
      {
         throw new IOException("token pushback buffer overflow.");
      }
      
      // In attribute or union mode the read position moves back instead: a CHAR steps back one
      // character, while a CHARS goes back to the start of the whole value, not only the last list
      // item.
      if (mState == cATTRIBUTE_CHARACTERS)
      {
          if (mToken == CHAR)
              mAttrPos--;
          else if (mToken == CHARS)
              mAttrPos = mAttrStart;
      }
      else if (mState == cUSE_UNION_CHARACTERS)
      {
          if (mToken == CHAR)
              mUnionPos--;
          else if (mToken == CHARS)
              mUnionPos = mUnionStart;
      }
      else
      {
          // The flags are saved and then cleared, so isEmpty() and isWhitespaceContent() read
          // false until nextToken returns the token again.
          mPushback = true;
          mPushbackedEmpty = mEmpty;
          mPushedbackWScontent = mWhitespaceContent;
          
          mEmpty = false;
          mWhitespaceContent = false;
      }
   }
   
   
   /**
    * Returns false only while a pushed-back start, end or empty tag waits to be read again.
    */
   protected boolean tryToReadEmbedValue()
   {
       // False when a pushed-back tag token is pending.
       boolean retval = true;
       
       if (mPushback && (mToken == START_ELEMENT || mToken == EMPTY_ELEMENT || mToken == END_ELEMENT))
       {
           retval = false;
       }

       return retval;
   }
   
   //------------------------------------ Nextoken --------------------------------------
   
   /**
    *  Reads next token from the input data.
    *
    *  The options select which constructs are reported and how whitespace and
    *  character data are handled (see the cREPORT_*, cCONSOLIDATE_CHARS,
    *  c*_WHITESPACE, cWS_SEPARATED_LIST and cSKIP_CONTENTS options).
    *
    *  A CR, or a CR LF pair, is read as LF.
    *
    *  If cCONSOLIDATE_CHARS is set, character data is returned as one CHARS token;
    *  otherwise every character is returned as a separate CHAR token.
   **/
   public int nextToken(EXerReader reader, int options)
      throws DecoderException, IOException
   {
      // Assume now that we are not reading a whitespace. Will be restored later, if needed.
      mWasWhitespace = false;

      // Holds the first character to process: fresh input, or the replayed CHAR value.
      int c = -1;
      
      // Reads fresh input when nothing is pushed back, and always in attribute or union mode,
      // where a pushback only moved the read position.
      if (mPushback == false || (mState == cUSE_UNION_CHARACTERS || mState == cATTRIBUTE_CHARACTERS))
      {
          // In attribute mode the flags still describe the element that owns the attribute, so
          // they are kept.
          if (mState != cATTRIBUTE_CHARACTERS)
          {
	         mEmpty = false;
	         mWhitespaceContent = false;
	     }
          c = getChar(reader);
      }
      else
      {
         // Replay path: the pushed-back token's flags come back.
         mPushback = false;
         mEmpty = mPushbackedEmpty;
         mWhitespaceContent = mPushedbackWScontent;
            
         // A pushed-back CHAR is merged into the CHARS token being built. A character that came
         // from a reference is saved directly, because running it through the loop again would
         // treat, e.g., a '<' from "&lt;" as markup.
         if (mToken == CHAR && consolidateChars(options))
         {
             if (mLastWasEscaped)
             {
                 saveChar(mTCharValue, options);
                 c = getChar(reader);
             }
             else
                 c = mTCharValue;
         }
         else
         {
            // Any other pushed-back token, or a CHAR without consolidation, is returned as it was,
            // without touching the input.
            return mToken;
         } 
         
      }
      
      // Only calls that go on to read characters are counted.
      mTokenCount++;

      // Initialize parser constants
      mLastWasEscaped = false;
      mTerminatedByWhitespace = false;

      // Clearing waits until attribute and union reading is over, because the attributes of the
      // empty element may still need its prefixes.
      if (mEmptyTag && mState != cATTRIBUTE_CHARACTERS && mState != cUSE_UNION_CHARACTERS)
      {
          mEmptyTag = false;
          mNSTable.clearNamespaceInScope();
      }
      
      boolean  afterCR = false;         // previous character was CR
      int      mark = 0;                // buffer position where the current markup or character data starts
      int      counter = 0;             // number of subsequent '-', '?' or ']' characters
      int      colPos = 0;              // in PI: column of the target; in XML declaration: start of the current name or value
      int      endPos = 0;              // in PI: column of the first whitespace; in XML declaration: end of the current name or value
      // Stages: 1 expects "version", 2 reads its value, 3 expects "encoding" or "standalone", 4
      // reads the encoding value, 5 expects "standalone", 6 reads its value, 7 is complete.
      int      versionStart = 0;        // XML declaration parsing stage (-1: the PI is not an XML declaration)
      int      escapeStart = -1;        // buffer position after '&'
      int      quote = -1;              // quote character of the attribute value
      int      anameStart = -1;		     // start of element or attribute name on stack
      int      anameLength = -1;        // length of attribute name on stack
      int      nsep = -1;               // position of namespace separator (':')
      int      astart = -1;             // start of attribute value
      int      savedState = -1;         // state to return to after a character reference
      
      // Each pass handles one character; a finished token returns at once, and end of data leaves
      // the loop for the EOF handling below.
      for (; c != EOF; c = getChar(reader))
      {			
          // Stored attribute or union text skips this step, since its characters were checked and
          // counted when they were first read.
          if (mState != cATTRIBUTE_CHARACTERS && mState != cUSE_UNION_CHARACTERS)
          {
              // CR and CR LF are both read as LF
              if (c == CR)
              {
                  // CR becomes LF and afterCR skips a directly following LF, so "a\r\nb" yields a,
                  // LF, b and counts one new line.
                  c = LF;
                  afterCR = true;
              }
              else
              {
                  if (afterCR)
                  {
                      afterCR = false;

                      if (c == LF)
                          continue;
                  }

                  // Control characters other than TAB and LF are rejected; a CR has already become
                  // LF here.
                  if (c < 0x20 && c != TAB && c != LF)
                      readerError("Invalid XML character: \\u" + c);
              }

              // Line and column follow every accepted character and feed the positions in
              // readerError messages.
              if (c == LF)
              {
                  mLine++;
                  mColumn = 0;
              }
              else
                  mColumn++;

              // '&' starts a reference everywhere except in comments, PIs, CDATA and an open
              // reference. The '&' itself is not saved; escapeStart marks where the name begins
              // and savedState where to return.
              if (c == '&' && mState != cCOMMENT && mState != cPI && mState != cCDATA && mState != cCHAR_ESCAPE)
              {
                  savedState = mState;
                  escapeStart = mBufPos;
                  mState = cCHAR_ESCAPE;
                  continue;
              }
          }
              
          switch (mState)
          {
      
          case cCHAR_ESCAPE:
         
              // The name between '&' and ';' lies in mBuffer from escapeStart to mBufPos; nchars
              // is its length.
              if (c == ';')
              {
             
                  int charValue = -1;
                  int nchars = mBufPos - escapeStart;
             
                  // The five predefined entities are matched by exact length and letters, so
                  // "&lt;" gives '<' and "&ltx;" fails.
                  if (nchars == 2 && mBuffer[mBufPos - 2] == 'l' && mBuffer[mBufPos - 1] == 't')
                      charValue = '<';
                  else if (nchars == 2 && mBuffer[mBufPos - 2] == 'g' && mBuffer[mBufPos - 1] == 't')
                      charValue = '>';
                  else if (nchars == 3 && mBuffer[mBufPos - 3] == 'a' && mBuffer[mBufPos - 2] == 'm' && mBuffer[mBufPos - 1] == 'p')
                      charValue = '&';
                  else if (nchars == 4 && mBuffer[mBufPos - 4] == 'a' && mBuffer[mBufPos - 3] == 'p' && mBuffer[mBufPos - 2] == 'o' && mBuffer[mBufPos - 1] == 's') 
                      charValue = '\'';
                  else if (nchars == 4 && mBuffer[mBufPos - 4] == 'q' && mBuffer[mBufPos - 3] == 'u' && mBuffer[mBufPos - 2] == 'o' && mBuffer[mBufPos - 1] == 't')
                      charValue = '\"';
                  else if (nchars > 0 && mBuffer[escapeStart] == '#')
                  {
                      // Check the radix:
                      int pos = escapeStart + 1;
                      // For example, "&#x41;" leaves "#x41". After the '#' and 'x', nchars is 2,
                      // and "41" is parsed in radix 16 as 65.
                      int radix = 10;
             
                      // Dropping the '#' from nchars first; "&#;" or "&#x;" then leaves no digits
                      // and fails below.
                      if (--nchars > 0 && mBuffer[pos] == 'x')
                      {
                          radix = 16;
                          pos++;
                          nchars--;
                      }
             
                      if (nchars <= 0)
                          readerError("Ill-formed character reference");
                      else try
                      {
                          // A sign or a number too big for int reaches these error paths; values
                          // above 0xFFFF pass here but saveChar rejects them.
                          charValue = Integer.parseInt(new String(mBuffer, pos, nchars), radix);
                      }
                      catch (NumberFormatException ex)
                      {
                          readerError("Ill-formed character reference");
                      }
                  }
                  else
                      readerError("Ill-formed character reference");
         
                  // A reference may yield CR, LF or TAB, which literal text cannot carry through
                  // as CR since it is turned into LF.
                  if (charValue < 0x20 && !(charValue == CR || charValue == LF || charValue == TAB))
                      readerError("Illegal character in XML document");
             
                  // The reference text is dropped from the buffer and the state before '&'
                  // resumes.
                  mBufPos = escapeStart;
                  mState = savedState;
             
                  // In character data the result goes through the same whitespace options as a
                  // literal character, but it never reaches the '<' test, so "&lt;" stays text.
                  if (savedState == cCHARACTERS)
                  {
                      if (EXerChars.isWhitespace(charValue))
                      {
                          // Whitespace from a reference ends a list item like literal whitespace:
                          // with list mode and consolidation, "1&#32;2" gives CHARS "1", then "2"
                          // on the next call.
                          if (wsSeparatedList(options))
                          {
                              nchars = mBufPos - mark;
                              mBufPos = mark;

                              if (nchars > 0)
                              {
                                  mToken = CHARS;
                                  mTStringValue.setValue(mBuffer, mark, nchars);
                                  mTerminatedByWhitespace = true;
                                  return mToken;
                              }
              
                              continue;         // skip the save
                          }
             
                          // Without cREPORT_WHITESPACE a whitespace reference is dropped like
                          // literal whitespace.
                          if (ignoreWhitespace(options))
                              continue;         // skip the save
             
                          if (replaceWhitespace(options))
                              charValue = SPACE;
                          else if (collapseWhitespace(options))
                          {
                              mAddSpaceBeforeChar = true;
                              continue;
                          }
                      }
            
                      // Without consolidation the reference comes back as one CHAR, and
                      // mLastWasEscaped tells a later replay not to reparse it.
                      if (!consolidateChars(options))
                      {
                          mTCharValue = charValue;
                          mToken = CHAR;
                          mLastWasEscaped = true;
                          return mToken;
                      }
            
                  }
                  // Clearing mReadingAttrvalue keeps a whitespace reference as itself in an
                  // attribute value: "&#10;" stays LF while a literal LF becomes a space. The flag
                  // is set again only when the restored state is the attribute value.
                  mReadingAttrvalue = false;
                  if (savedState == cCHARACTERS)
                      saveChar(charValue, options);
                  else
                      saveChar(charValue);
                  mReadingAttrvalue = (mState == cSTART_TAG_A_READ_VALUE);

              }
              else if (mMaxEscape <= 0 || mBufPos - escapeStart <= mMaxEscape)
              {
                  saveChar(c);
              }
              else
                  readerError("escape or entity reference is too long.");
         
              break;
      
          // Whitespace is tested before '<' so that, in list mode, whitespace ends an item before
          // any markup is seen.
          case cCHARACTERS:
          case cWHITESPACE:

              // WS handling must be checked BEFORE tags - for whitespace lists, where whitespace is a terminator.

              if (EXerChars.isWhitespace(c))
              {
                  // Each item ends at whitespace; runs of leading or repeated whitespace produce
                  // no empty tokens because nchars is then 0.
                  if (wsSeparatedList(options))
                  {
                      int nchars = mBufPos - mark;
                      mBufPos = 0;

                      if (nchars > 0)
                      {
                          mToken = CHARS;
                          mTStringValue.setValue(mBuffer, mark, nchars);
                          mTerminatedByWhitespace = true;
                          return mToken;
                      }

                      continue;         // skip the save
                  }
                  
                  if (ignoreWhitespace(options))
                      continue;
      
                  if (replaceWhitespace(options))
                  {
                      c = SPACE;
                  }
                  else if (collapseWhitespace(options))
                  {
                      mAddSpaceBeforeChar = true;
                      continue;
                  }
              }

              // With consolidation, mark records where the markup starts, so the text gathered
              // before it can be returned first.
              if (c == '<')
              {
                  if (consolidateChars(options))
                  {
                      mark = mBufPos;

                      boolean tryToMarkup;

                      // If some markup is not reported, find out whether this markup
                      // ends the character data (a tag or reported markup) or not.

                      if (ignoreComment(options) ||
                          ignorePI(options) ||
                          ignoreUnknownMarkup(options))
                      {
                          // The next characters are peeked and the reader rewound. "<!-" (a
                          // comment) does not end the text, so with comments ignored
                          // "ab<!--x-->cd" yields one CHARS "abcd"; a name start or '/' does end
                          // it. A PI start is a '?', not a name start, so it does not end the text
                          // either.
                          reader.savePos();

                          int luc = getChar(reader);

                          if (luc == '!')
                              tryToMarkup = getChar(reader) != '-';
                          else
                              tryToMarkup = EXerChars.isNameStart((char) luc) || (luc == '/');
                          reader.restorePos();
                      }
                      else
                          tryToMarkup = true;

                      // The text before '<' is returned now; ungetChar makes the next call start
                      // again from '<'.
                      if (tryToMarkup && mBufPos > 0)
                      {
                          mBufPos = 0;
                          ungetChar(c);
                          mToken = CHARS;
                          mTStringValue.setValue(mBuffer, 0, mark);
                          return mToken;
                      }
                  }

                  // From here on '<' sits at mark and the markup is gathered after it.
                  mState = cMARKUP;
                  saveChar(c, options);
                  continue;
              }

              if (consolidateChars(options))
              {
                  saveChar(c, options);
                  continue;
              }

              // Without consolidation each character is returned on its own.
              mTCharValue = c;
              mToken = CHAR;
              return mToken;
      
          case cMARKUP:

              // The number of markup characters saved since mark selects the test: 1 means only
              // '<' is stored, so c is the first character after it; 3, 8 and 9 are the points
              // where "<!--", "<![CDATA[" and "<!DOCTYPE" plus whitespace become recognizable.
              switch (mBufPos - mark)
              {
              case 0:
                  saveChar('<');
                  break;
                 
              case 1:
                  break;
                 
              // With comments ignored the buffer rolls back to mark, so an ignored comment leaves
              // nothing behind.
              case 3:
                  // "<!--"
                  if (c == '-' && mBuffer[mBufPos - 2] == '!' && mBuffer[mBufPos - 1] == '-')
                  {
                      mState = cCOMMENT;

                      if (!ignoreComment(options))
                      {
                          saveChar(c);
                      }
                      else
                      {
                          mBufPos = mark;
                      }

                      counter = 0;
                      continue;
                  }

                  saveChar(c);
                  continue;
                 
              case 8:
                 
                  // Resetting mBufPos to 0 drops "<![CDATA"; the section's content then starts at
                  // index 0.
                  if (c == '[' && mBuffer[mBufPos - 7] == '!' && mBuffer[mBufPos - 6] == '[' && mBuffer[mBufPos - 5] == 'C' && mBuffer[mBufPos - 4] == 'D' && mBuffer[mBufPos - 3] == 'A' && mBuffer[mBufPos - 2] == 'T' && mBuffer[mBufPos - 1] == 'A')
                  {
                      mState = cCDATA;
                      mBufPos = 0;
                      counter = 0;
                      continue;
                  }

                  saveChar(c);
                  continue;
                 
              case 9:
                  if (EXerChars.isWhitespace(c) && mBuffer[mBufPos - 8] == '!' && mBuffer[mBufPos - 7] == 'D' && mBuffer[mBufPos - 6] == 'O' && mBuffer[mBufPos - 5] == 'C'
                     && mBuffer[mBufPos - 4] == 'T' && mBuffer[mBufPos - 3] == 'Y' && mBuffer[mBufPos - 2] == 'P' && mBuffer[mBufPos - 1] == 'E')
                  {
                      // readerError always throws, so a DOCTYPE stops the parse.
                      readerError("DTDs are not supported at this time.");
                      continue;
                  }

                  saveChar(c);
                  continue;
                     
              default:
                  // Other "<!" markup runs to '>'. It is reported as OTHER_MARKUP with text from
                  // index 0, or dropped by rolling back to mark.
                  if (c == '>')
                  {
                      mState = cCHARACTERS;
                     
                      if (!ignoreUnknownMarkup(options))
                      {
                          saveChar(c);
                         
                          mTStringValue.setValue(mBuffer, 0, mBufPos);
                          mBufPos = 0;
                          mToken = OTHER_MARKUP;
                          return mToken;
                      }
                      else
                      {
                          mBufPos = mark;  // drop the ignored markup
                      }
                  }
                  else if (c == '<')
                  {
                      readerError("unexpected '<' in the markup.");
                  }
                  else if (mBufPos < 10 || !ignoreUnknownMarkup(options))
                  {
                      saveChar(c);
                  }
                  continue;
              }

              // The character following '<'
              char uc = (char) c;
                 
              // Tag names are stored from index 0, dropping the '<'; the attributes that follow
              // are stored after the name in the same buffer.
              if (EXerChars.isNameStart(uc))
              {
                  mState = cSTART_TAG_E_NAME;
                  mBufPos = 0;
                  anameStart = mBufPos;
                  saveChar(c);
              }
              else if (c == '/')
              {
                  // The '/' is not saved, so an end tag's name also starts at index 0.
                  mState = cEND_TAG_E_NAME;
                  mBufPos = 0;
                  anameStart = mBufPos;
              }
              else if (c == '?')
              {
                  // counter counts consecutive '?' characters so that "?>" can be found.
                  mState = cPI;
                  saveChar(c);
                  counter = 0;
                  continue;
              }
              else if (c == '!')
              {
                  // After '!' the later count-based cases decide whether this is a comment, CDATA,
                  // a DOCTYPE or other markup.
                  saveChar(c);
                  continue;
              }
              else
              {
                  readerError("Invalid character '" + uc + "'");
                  continue;
              }
                 
              // No colon has been seen yet in the new name.
              nsep = -1;
              continue;
              
          // counter counts consecutive '-'. '>' ends the comment only after exactly two hyphens;
          // three or more are an error, and two hyphens followed by anything but '>' are an error.
          case cCOMMENT:
      
              if (!ignoreComment(options))
              {
                  saveChar(c);
              }
      
              if (c == '>')
              {
                  // Verify if the comment was properly closed.
                  
                  if (counter > 2)
                  {
                      readerError("ending of comment '--->' is not allowed.");
                  }
                  else if (counter == 2)
                  {
                      // counter is reused as the comment's length, from mark to the closing '>'.
                      counter = mBufPos - mark;
                      mState = cCHARACTERS;
                      mBufPos = mark;
                      
                      if (!ignoreComment(options))
                      {
                          mTStringValue.setValue(mBuffer, mBufPos, counter);
                          mToken = COMMENT;
                          return mToken;
                      }
                  }
              }
              else
              {
                  if (counter == 2)
                  {
                      readerError("'--' within comment is not allowed.");
                  }
              }
      
              counter = c == '-' ? counter + 1 : 0;
              break;
              
          case cPI:
      
              // colPos records the column of the first character after "<?", where the target
              // begins.
              if (colPos == 0)
                  colPos = mColumn;
      
              // The reserved "xml" target is transcoded to XML_DECLARATION token.
                 
              if (!ignorePI(options) || mBufPos < 6)
              {
                  saveChar(c);
              }
                 
              // endPos records the column of the first whitespace, so the target length is endPos
              // - colPos.
              if (endPos == 0 && EXerChars.isWhitespace(c))
                  endPos = mColumn;
                 
              // For "<?xml version" at the start of a line, 'x' is column 3 and the space column
              // 6, so the length is 3 and the XML declaration parser takes over. Any other target
              // gets -1, which forces the PI to be reported even when PIs are ignored.
              if (mBufPos == 6 && EXerChars.isWhitespace(c) && mBuffer[mBufPos - 4] == 'x' && mBuffer[mBufPos - 3] == 'm' && mBuffer[mBufPos - 2] == 'l')
              {
                  if (endPos - colPos == 3)
                  {
                      mState = cXML_DECL;
                      versionStart = 1;
                  }
                  else
                      versionStart = -1;
                  // From here on colPos and endPos hold buffer indexes instead of columns.
                  colPos = 0;
                  endPos = 0;      // prepare for '<?xml-stylesheet'
              }
                 
              // counter > 0 means the previous character was '?', so this '>' closes the PI.
              if (c == '>' && counter > 0)
              {
                  counter = mBufPos - mark;
                  mBufPos = mark;
                  mState = cCHARACTERS;
                     
                  if (!ignorePI(options) || versionStart == -1)
                  {
                      mTStringValue.setValue(mBuffer, mark, counter);
                      mToken = PI;
                      return mToken;
                  }
                  else
                      colPos = endPos = 0;
              }

              counter = c == '?' ? counter + 1 : 0;
              break;
      
          // Every character is saved; colPos and endPos mark the first and last buffer index of
          // the current name or value, and colPos -1 means that a value is awaited after '='.
          case cXML_DECL:
              
              saveChar(c);
              
              if (!EXerChars.isWhitespace(c) && c != '?')
              {
                  // A name or value starts at a non-whitespace character directly after
                  // whitespace, or at the first non-whitespace character after '='.
                  if (colPos == -1 || (colPos == 0 && EXerChars.isWhitespace(mBuffer[mBufPos - 2])))
                  {
                      colPos = mBufPos - 1;       // remember where first non-WS char starts
                  }
              }
              
              // mBufPos - 2 is the last character of the name or value, because the terminator was
              // just saved at mBufPos - 1.
              if (EXerChars.isWhitespace(c) || c == '=' || c == '?')
              {
                  if (colPos > 0 && endPos == 0)
                      endPos = mBufPos - 2;
              }
              
              // If not followed by whitespace or others, its an error.
              if (!EXerChars.isWhitespace(c) && colPos > 0 && endPos > 0 && c != '=' && c != '?')
                  readerError("Error in XML Declaration: unexpected character");
              
              // -- We have reached "version='<terminator><maj.min><terminator>",    or not.
         
              if (versionStart == 1 && c == '=')
              {
                  // In "<?xml version='1.0'?>" the name spans indexes 6 to 12, so endPos - colPos
                  // + 1 is 7 and the letters must spell "version".
                  if (endPos - colPos + 1 == 7 && mBuffer[endPos - 6] == 'v' && mBuffer[endPos - 5] == 'e' && mBuffer[endPos - 4] == 'r' && mBuffer[endPos - 3] == 's' && mBuffer[endPos - 2] == 'i' && mBuffer[endPos - 1] == 'o' && mBuffer[endPos] == 'n')
                  {
                      colPos = -1;   // "undefined"
                      endPos = 0;
                      versionStart = 2;
                  }
                  else if (endPos > 0)
                      readerError("Error in XML Declaration: 'version' is absent");
              }
              
              // The value must be '1.0' or "1.0" with matching quotes, checked once whitespace or
              // '?' follows; for the example above it spans indexes 14 to 18.
              if (versionStart == 2 && (EXerChars.isWhitespace(c) || c == '?') && endPos - colPos + 1 == 5 && (mBuffer[endPos - 4] == '\'' || mBuffer[endPos - 4] == '\"') && mBuffer[endPos - 3] == '1' && mBuffer[endPos - 2] == '.' && mBuffer[endPos - 1] == '0' && mBuffer[endPos] == mBuffer[endPos - 4])
              {
                  colPos = 0;
                  endPos = 0;
                  versionStart = 3;
              }
              else if (versionStart == 2 && endPos > 0)
                  readerError("Error in XML Declaration: incorrect version value");
              
              // "encoding=" moves to stage 4; otherwise the standalone check below decides.
              if (versionStart == 3 && c == '=' && endPos - colPos + 1 == 8 && mBuffer[endPos - 7] == 'e' && mBuffer[endPos - 6] == 'n' && mBuffer[endPos - 5] == 'c' && mBuffer[endPos - 4] == 'o' && mBuffer[endPos - 3] == 'd' && mBuffer[endPos - 2] == 'i' && mBuffer[endPos - 1] == 'n' && mBuffer[endPos] == 'g')
              {
                  colPos = -1;   // "undefined"
                  endPos = 0;
                  versionStart = 4;
              }
              
              // Any encoding value enclosed in matching quotes is accepted; its content is not
              // checked.
              if (versionStart == 4 && (EXerChars.isWhitespace(c) || c == '?') && colPos > 0 && (mBuffer[colPos] == '\'' || mBuffer[colPos] == '\"') && mBuffer[endPos] == mBuffer[colPos])
              {
                  colPos = 0;
                  endPos = 0;
                  versionStart = 5;
              }
              else if (versionStart == 4 && endPos > 0)
                  readerError("Error in XML Declaration: incorrect encoding value");
              
              // The encoding check above runs first, so by now an "encoding" name has already
              // moved the stage to 4 and does not reach this error.
              if ((versionStart == 3 || versionStart == 5) && c == '=')
              {
                  if (endPos - colPos + 1 == 10 && mBuffer[endPos - 9] == 's' && mBuffer[endPos - 8] == 't' && mBuffer[endPos - 7] == 'a' && mBuffer[endPos - 6] == 'n' && mBuffer[endPos - 5] == 'd' && mBuffer[endPos - 4] == 'a' && mBuffer[endPos - 3] == 'l' && mBuffer[endPos - 2] == 'o' && mBuffer[endPos - 1] == 'n' && mBuffer[endPos] == 'e')
                  {
                      versionStart = 6;
                      colPos = -1;   // "undefined"
                      endPos = 0;
                  }
                  else if (endPos > 0)
                  {
                      readerError("Error in XML Declaration: expected 'encoding' or 'standalone'");
                  }
              }
              
              // Only 'yes' or 'no', in matching quotes, is accepted as the standalone value.
              if (versionStart == 6)
              {
                  boolean valueRead = false;

                  if (EXerChars.isWhitespace(c) || c == '?')
                  {
                      int length = endPos - colPos + 1;

                      // standalone = yes
                      if (length == 5 && (mBuffer[endPos - 4] == '\'' || mBuffer[endPos - 4] == '\"') && mBuffer[endPos - 3] == 'y' && mBuffer[endPos - 2] == 'e' && mBuffer[endPos - 1] == 's' && mBuffer[endPos] == mBuffer[endPos - 4])
                          valueRead = true;
                      // standalone = no
                      else if (length == 4 && (mBuffer[endPos - 3] == '\'' || mBuffer[endPos - 3] == '\"') && mBuffer[endPos - 2] == 'n' && mBuffer[endPos - 1] == 'o' && mBuffer[endPos] == mBuffer[endPos - 3])
                          valueRead = true;
                  }

                  if (valueRead)
                  {
                      colPos = -2;
                      endPos = 0;
                      versionStart = 7;
                  }
                  else if (endPos > 0)
                      readerError("Error in XML Declaration: incorrect standalone value");
              }
              
              // "?>" is accepted only in stages 3, 5 and 7; a declaration left in stage 1, 4 or 6
              // fails.
              if (c == '>' && counter > 0)
              {
                  if (versionStart == 1)
                      readerError("Error in XML Declaration: 'version' is absent or wrong version value");
                  if (versionStart == 4)
                      readerError("Error in XML Declaration: incorrect encoding value");
                  if (versionStart == 6)
                      readerError("Error in XML Declaration: incorrect standalone value");

                  counter = mBufPos - mark;
                  mBufPos = mark;
                  mState = cCHARACTERS;
                  mTStringValue.setValue(mBuffer, mark, counter);
                  mToken = XML_DECLARATION;
                  return mToken;
              }
              
              counter = c == '?' ? counter + 1 : 0;
              break;
      
          // Every character is saved and counter counts consecutive ']'. A '>' after two or more
          // ends the section and the last three characters are cut, so "x]]]>" yields "x]". A
          // CDATA section always comes back as one CHARS token.
          case cCDATA:
      
              saveChar(c);
              
              if (c == '>' && counter > 1)
              {
                  counter = mBufPos - 3;
                  mTStringValue.setValue(mBuffer, 0, counter);
                  mBufPos = 0;
                  mState = cCHARACTERS;
                  mToken = CHARS;
                  return mToken;
              }
              
              counter = c == ']' ? counter + 1 : 0;
              break;
      
          case cSTART_TAG_E_NAME:

              // Name characters are saved; the first ':' is recorded in nsep to split prefix and
              // local name.
              switch (c){
                  case '>':

                      // anameStart is 0 here, so mBufPos doubles as the name's length.
                      mTTag.setName(mBuffer, anameStart, mBufPos, nsep);
                      mTTag.clearAttributes();
                      completeTag(cSTART_TAG);
                      // The lookahead sets isEmpty() and isWhitespaceContent() before the token is
                      // returned.
                      if (!coderSkipsContents(options))
                      {
                          checkIsEmpty(reader);
                      }
                     
                      mBufPos = 0;
                      mState = cCHARACTERS;
                      mToken = START_ELEMENT;
                      mNestingLevel += 1;		   
                      return mToken;
                     
                  // '/' must be followed directly by '>', which the cEMPTY_TAG state checks.
                  case '/':

                      mTTag.setName(mBuffer, anameStart, mBufPos, nsep); 
                      mTTag.clearAttributes();
                      mState = cEMPTY_TAG;
                      break;
                     
                  // A second ':' falls through to the name-character test below.
                  case ':':
                      if (nsep == -1)
                      {
                          nsep = mBufPos;
                          saveChar(c);
                          break;
                      }             // if it was already set, FALLTHROUGH
                 
                  default:
                     
                      // Whitespace ends the name; attributes or the tag's end follow.
                      if (EXerChars.isWhitespace(c))
                      {
                          mTTag.setName(mBuffer, anameStart, mBufPos, nsep);	
                          mTTag.clearAttributes();
                          mState = cSTART_TAG_E_NAME_READ;
                          break;
                      }
                      else if (!EXerChars.isNameChar(c))
                      {
                          readerError("Unexpected character '" + ((char) c) + "' in XML name.");
                          break;
                      }
                 
                      saveChar(c);
                      break;
              }
                 
              break;
      
          case cSTART_TAG_E_NAME_READ:
      
              switch (c)
              {
                  case '>':

                      completeTag(cSTART_TAG);
                      if (!coderSkipsContents(options))
                      {
                          checkIsEmpty(reader);
                      }
                      mBufPos = 0;
                      mState = cCHARACTERS;
                      mToken = START_ELEMENT;
                      mNestingLevel++;
                      return mToken;
                     
                  case '/':

                      mState = cEMPTY_TAG;
                      break;
                     
                  default:
                     
                      // Whitespace between attributes is skipped.
                      if (EXerChars.isWhitespace(c))
                      {
                          break;
                      }
                      else if (!EXerChars.isNameStart(c))
                      {
                          readerError("Unexpected character '" + ((char) c) + "'. Expecting >, / or attribute name.");
                      }
                 
                      // readerError throws, so only a valid name start gets here; the attribute
                      // name starts at the current end of mBuffer, after the element name and
                      // earlier values.
                      anameStart = mBufPos;
                      saveChar(c);
                      mState = cSTART_TAG_A_NAME;
                      nsep = -1;
                      break;
              }
              
              break;
      
          case cSTART_TAG_A_NAME:
      
              // anameLength covers the whole name, prefix and colon included.
              if (EXerChars.isWhitespace(c))
              {
                  anameLength = mBufPos - anameStart;
                  mState = cSTART_TAG_A_NAME_READ;
              }
              else if (c == '=')
              {
                  anameLength = mBufPos - anameStart;
                  mState = cSTART_TAG_A_EQUAL_READ;
              }
              else if (c == ':' && nsep == -1)
              {
                  nsep = mBufPos;
                  saveChar(c);
              }
              else
              {
                  if (!EXerChars.isNameChar(c))
                      readerError("Unexpected character '" + ((char) c) + "' in XML name.");
                  saveChar(c);
              }
              
              break;
      
          case cSTART_TAG_A_NAME_READ:
      
              if (c == '=')
                  mState = cSTART_TAG_A_EQUAL_READ;
              else if (!EXerChars.isWhitespace(c))
                  readerError("'=' expected.");
              
              break;
      
          case cSTART_TAG_A_EQUAL_READ:
      
              if (c == '\'' || c == '"')
              {
                  astart = mBufPos;
                  mState = cSTART_TAG_A_READ_VALUE;
                  // From here whitespace inside the value is saved as spaces.
                  mReadingAttrvalue = true;
                  quote = c;
              }
              else if (!EXerChars.isWhitespace(c))
                  readerError("\' or \" is expected.");
              
              break;
      
          case cSTART_TAG_A_READ_VALUE:
              // Only the opening quote closes the value, so a double quote inside a single-quoted
              // value is kept.
              if (c == quote)
              {
                  // The positions are indexes into mBuffer; the value's characters stay after the
                  // name so the Tag can point at them.
                  addAttribute(anameStart, anameLength, nsep, astart, mBufPos - astart, 
                          quote);
              
                  mState = cSTART_TAG_E_NAME_READ;
                  mReadingAttrvalue = false;
                  // Cleared after addAttribute has used it, so the next value starts without it.
                  mWasWhitespace = false;
              }
              else if (c == '<')
                  readerError("Unexpected character '" + ((char) c) + "' in attribute value.");
              else saveChar(c);
      
              break;
      
          case cEND_TAG_E_NAME:
              switch (c)
              {
                  case '>':

                      // anameStart is 0, so mBufPos is also the name's length.
                      mTTag.setName(mBuffer, anameStart, mBufPos, nsep);    
                      mTTag.clearAttributes();

                      // completeTag checks that the name matches the innermost open element.
                      completeTag(cEND_TAG);

                      mBufPos = 0;
                      mState = cCHARACTERS;
                      mToken = END_ELEMENT;
                      mNestingLevel--;
                      return mToken;
                     
                  case ':' :
                      if (nsep == -1)
                      {
                          nsep = mBufPos;
                          saveChar(c);
                          break;
                      }             // if it was already set, FALLTHROUGH
                 
                  default:
                     
                      if (EXerChars.isWhitespace(c))
                      {
                          mTTag.setName(mBuffer, anameStart, mBufPos, nsep);	
                          mTTag.clearAttributes();
                          mState = cEND_TAG_E_NAME_READ;
                          break;
                      }
                      else if (!EXerChars.isNameChar(c))
                      {
                          readerError("Unexpected character '" + ((char) c) + "' in XML name.");
                          break;
                      }
                 
                      saveChar(c);
                      break;
              }
              
              break;
      
          case cEND_TAG_E_NAME_READ:
      
              if (c == '>')
              {
                  // The name was stored when whitespace ended it; only trailing whitespace may
                  // come before '>'.
                  completeTag(cEND_TAG);
                     
                  mBufPos = 0;
                  mState = cCHARACTERS;
                  mNestingLevel--;
                  mToken = END_ELEMENT;
                  return mToken;
              }
              // Whitespace can be present. Ignore it.
              else if (!EXerChars.isWhitespace(c))
                  readerError("'>' expected.");
              
              break;
      
          case cEMPTY_TAG:
      
              // An empty tag pushes no scope marker and leaves the nesting level unchanged;
              // mEmptyTag makes the next call drop its namespace declarations.
              if (c == '>')
              {
                  completeTag(cEMPTY_TAG);
                     
                  mBufPos = 0;
                  mState = cCHARACTERS;
                  mToken = EMPTY_ELEMENT;
                  mEmptyTag = true;
                  mEmpty = true;
                  return mToken;
              }
              
              readerError("'>' expected.");
              break;

          case cATTRIBUTE_CHARACTERS:
          case cUSE_UNION_CHARACTERS:
              // The same whitespace rules as in character data apply, but '<' and '&' have no
              // special meaning here, and consolidated characters go to mBufferedInputBuffer.
              if (EXerChars.isWhitespace(c))
              {
                  if (wsSeparatedList(options))
                  {
                      // In list mode each whitespace ends an item; with data "12 34" the first
                      // call returns "12" and the next "34".
                      int nchars = mBufferedInputPos;
                      mBufferedInputPos = 0;

                      if (nchars > 0)
                      {
                          mToken = CHARS;
                          mTStringValue.setValue(mBufferedInputBuffer, 0, nchars);
                          mTerminatedByWhitespace = true;

                          return mToken;
                      }

                      continue;         // skip the save
                  }            
            
                  if (ignoreWhitespace(options))
                      continue;
                  
                  if (replaceWhitespace(options))
                      c = SPACE;
                  else if (collapseWhitespace(options))
                  {
                      mAddSpaceBeforeChar = true;
                      continue;
                  }
              }

              if (consolidateChars(options))
              {
                  // Consolidated text is returned only at whitespace in list mode or at the end of
                  // the data, in the EOF handling below.
                  saveAttributeChar(c, options);
                  continue;
              }
              else
              {
                  mTCharValue = c;
                  mToken = CHAR;
                  return mToken;
              }

          default:
              // Other states consume the character without any action.
              break;
          }
      }

      // In character data, end of data is normal only when the namespace stack is empty, meaning
      // no element is open. Pending text is returned first; a later call that again meets end of
      // data returns EOF.
      if (c == EOF)
      {
          if (mNSTable.isEmpty() && mState == cCHARACTERS)
          {
              if (mBufPos > 0)
              {
                  mToken = CHARS;
                  mTStringValue.setValue(mBuffer, 0, mBufPos);
                  mBufPos = 0;
              }
              else
                  mToken = EOF;
              
              return mToken;
          }
          else if (mState == cATTRIBUTE_CHARACTERS)
          {
              if (mBufferedInputPos > 0)
              {
                  mToken = CHARS;
                  mTStringValue.setValue(mBufferedInputBuffer, 0, mBufferedInputPos);
                  mTerminatedByWhitespace = true;
                  
                  mBufferedInputPos = 0;
              }
              else
                 mToken = EOF;
              
              return mToken;
          }
          else if (mState == cUSE_UNION_CHARACTERS)
          {
              if (mBufferedInputPos > 0)
              {
                  mToken = CHARS;
                  mTStringValue.setValue(mBufferedInputBuffer, 0, mBufferedInputPos);
                  mTerminatedByWhitespace = true;
                  
                  mBufferedInputPos = 0;
              }
              else
                 mToken = EOF;
              
              return mToken;
          }
          else
          {
              // Unclosed elements or an incomplete construct.
              throw new EOFException();
          }
      }
         
      return mToken;
   }

   //------------------------ Tag inquiri and related methods --------------------------
   

    int getNestingLevel()
    {
       // Depth of open elements, kept by nextToken.
       return mNestingLevel;
    }
    
   public int getTokenKind()
   {
      return mToken;
   }

    public int getCharToken()
    {
        // -1 unless the current token is a CHAR.
        return mToken != CHAR ? -1 : mTCharValue;
    }

    //----------------------- Character inquiri -----------------------
    
    public String getStringToken()
    {
        // Builds a new String from the token slice; tag tokens and CHAR give null.
        return mToken == CHAR || mToken == START_ELEMENT || mToken == END_ELEMENT || mToken == EMPTY_ELEMENT
        ? null : mTStringValue.toString();   
    }
    
   //------------------------------- Tag inquiri and related methods ---------------------------------

   public Tag getTagToken()
   {
       // The same Tag object is returned every time, so its data changes with the next tag token.
       return mToken == START_ELEMENT || mToken == END_ELEMENT || mToken == EMPTY_ELEMENT
         ? mTTag : null;
   }
   
   /**
   * For debugging purposes.
   */
    String formatToken()
    {
        // Text form of the current token; tags print only kind and name.
        switch (mToken)
        {
        default:
             return "\"Unknown token\"";
       
        case CHARS:
        case XML_DECLARATION:
        case PI:
        case COMMENT:
        case OTHER_MARKUP:
             return mTStringValue.toString();

        case CHAR:
           return String.valueOf((char) mTCharValue);
           
        case START_ELEMENT:
        case END_ELEMENT:
        case EMPTY_ELEMENT:
           return mTTag.toString();
      }
   }
    
   public XNamespace getNamespace(String prefix)
   {
      // A null prefix gives the default namespace and "xml" gives the XML namespace.
      return mNSTable.getNamespace(prefix);
   }

   /**
    * Get the prefix bound to the given namespace in the current scope.
    *
    * @param namespace the namespace to look up.
    */
   public String getPrefix(XNamespace namespace)
   {
       // Matches by URI, innermost binding first.
       return mNSTable.getPrefix(namespace);
   }

   /**
    * Get the namespaces defined in the current scope
    * @return enumeration of alternating prefixes and namespaces
    */
   public Enumeration getNamespaces()
   {
       // Prefixes and namespaces alternate, with shadowed bindings and scope markers left out.
       return mNSTable.enumerateNamespaces();
   }

    
    //---------------------------- Special Tag handling ----------------------------------------
    
    
    /**
    *  Looks ahead to check whether the start tag just read is immediately followed
    *  by an end tag, skipping whitespace, comments and PIs. The reader position
    *  is restored afterwards.
   **/
   protected void checkIsEmpty (EXerReader reader)
      throws DecoderException, IOException
   {
      // The reader position is saved so the lookahead leaves the input untouched.
      reader.savePos();
      
      int   state = cCHARACTERS;
      int   c = 0;
      int   counter = 0;            // number of subsequent '-' or '?' characters
     
      // The loop ends at real end of data, or when c is set to EOF as a stop signal.
      while (c != EOF)
      {
         c = getChar(reader);
            
         switch (state)
         {
            case cCOMMENT:
      
               // The first '-' after "<!" was eaten in cMARKUP, so the second hyphen of "<!--"
               // makes counter 1. A '>' closes the comment once two or more hyphens come just
               // before it.
               if (c == '>')
               {
                  if (counter >= 2)
                  {
                     state = cCHARACTERS;
                     break;
                  }
                  continue;
               }
               if (c == '-')
               {
                  counter++;
                  continue;
               }
               break;
            
            case cPI:
      
               // counter counts the '?' characters directly before '>'; exactly one closes the PI.
               if (c == '>')
               {
                  if (counter == 1)
                  {
                     state = cCHARACTERS;
                     break;
                  }
                  continue;
               }
               if (c == '?')
               {
                  counter++;
                  continue;
               }
               break;
            
            case cMARKUP:
      
               // "<!-" is a comment to skip; any other "<!" stops the scan.
               if (c == '!')
               {
                  c = getChar(reader);
                  if (c == '-')
                  {
                     state = cCOMMENT;
                     continue;
                  }
                  c = EOF;
                  continue;
               }
               if (c == '?')
               {
                  state = cPI;
                  continue;
               }
               // "</" directly after the start tag, or after skipped whitespace, comments or PIs,
               // means the element is empty; any other markup, such as a child element, stops the
               // scan.
               if (c == '/')
                  mEmpty = true;
               c = EOF;
               continue;
               
            case cCHARACTERS:
      
               // Whitespace is noted; any other character means real content and stops the scan.
               if (EXerChars.isWhitespace(c))
               {
                  mWhitespaceContent = true;
                  continue;
               }
               if (c == '<')
               {
                  state = cMARKUP;
                  continue;
               }
               c = EOF;
               continue;

            default:
               continue;
         }

         // A character that breaks out of the switch resets the hyphen or '?' count.
         counter = 0;
      }
      
      // Whitespace content is reported only together with emptiness: "<a>  </a>" gives both flags,
      // while "<a> x</a>" gives neither.
      if (!mEmpty)
      {
         mWhitespaceContent = false;
      }
      
      // The scanned characters will be read again by nextToken.
      reader.restorePos();
   }

	
   /**
   * Handles things common for all tag kinds.
   *
   * @exception IOException will be raised if the prefix of the tag or of an attribute
   *		is undefined, or if an end tag does not match its start tag.
   */
    protected void completeTag(int kind)
        throws IOException
    {
        // If there is a prefix, the namespace must be known.
        // With this implementation, if the default namespace is undefined, it is NOT an error.
            
        String  qualifier = mTTag.getPrefix();
        // A null prefix looks up the default namespace, which may be null without error.
        XNamespace  namespace = mNSTable.getNamespace(qualifier);
    
        if (qualifier != null && namespace == null)
        {
            readerError("Namespace '" + qualifier + "' is undefined.");
        }
        
        // The tag's namespace is set even when it is null.
        mTTag.setNamespace(namespace);

        // Attribute prefixes are resolved only now, after every xmlns attribute of the tag was
        // mapped while it was read, so a prefix declared later in the same tag still resolves.
        resolveAttributeNames();
        
        switch (kind)
        {
        case cSTART_TAG:
            // The scope marker goes on top of this tag's declarations, which were pushed before
            // it; endScope later removes both.
            mNSTable.beginScope(mTTag.getName());
            mTTag.setKind(START_ELEMENT);
            break;
                
        case cEND_TAG:
            // End tags are matched by full name, prefix included. With no open element endScope
            // returns null, so the comparison fails.
            qualifier = mNSTable.endScope();

            if (!mTTag.getName().equals(qualifier))
            {
                readerError("Expecting end tag for '" + qualifier + "'.");
            }

            mTTag.setKind(END_ELEMENT);
            break;

        case cEMPTY_TAG:
            mTTag.setKind(EMPTY_ELEMENT);
            break;

        default:
            throw new IllegalArgumentException("Unexpected kind: " + kind);
        }

    }
    
    void resolveAttributeNames()
        throws IOException
    {
         // Resolve the prefixes of attribute names; each name
         // (namespace and local part) can appear only once.

        int count = mTTag.numberOfAttributes();

        // Only prefixed attributes, marked UNRESOLVED_NS, need work; unprefixed ones keep a null
        // namespace.
        for (int i = 0; i < count; i++)
        {
            if (mTTag.getAttributeNamespace(i) != UNRESOLVED_NS)
              continue;
            
            String anamestring = mTTag.getAttributeName(i);

            // Unresolved attributes keep their whole "prefix:name" text, so the colon is found in
            // the stored name.
            int colon = anamestring.indexOf(':');
            String prefix = anamestring.substring(0, colon);
                
            XNamespace namespace = mNSTable.getNamespace(prefix);

            if (namespace == null)
                readerError("Namespace '" + prefix + "' is undefined.");


            mTTag.setAttributeNamespace(i, namespace);
                
            // Remove prefix / colon
            Chars achars = mTTag.getAttributeNameChars(i);
                
            // The slice moves past the prefix: for "x:id" the colon is at 1, so the start moves by
            // 2 and the length drops from 4 to 2, leaving "id".
            achars.setStart(achars.getStart() + colon + 1);
            achars.setLength(achars.getLength() - colon - 1);

            // getAttributeIndex returns the first attribute with this namespace and local name; an
            // index below i means an earlier duplicate.
            int lower = mTTag.getAttributeIndex(namespace, mTTag.getAttributeName(i));
        
          // An earlier attribute with the same namespace and local name.

          if (lower != -1 && lower < i)
          {
              readerError("The name of attribute is repeated: " + (anamestring));
          }
            
        }
    }
    
    
    /**
    *  Saves the attribute. Namespace declarations ('xmlns' and 'xmlns:prefix')
    *  are added to the namespace table instead.
    *
    *  @exception IOException if the namespace declaration is wrong or the
    *  attribute name is repeated.
   */
   protected void  addAttribute(int pos, int anameLength, int savedNsPos,   
   int astart, int alength, int quote)
      throws IOException
   {
       XNamespace anamespace;         // null for normal names, UNRESOLVED_NS for prefixed ones 
       // tagged means the name contained a colon.
       boolean tagged = (savedNsPos != -1);

         // Recognize namespace-defining attributes.

       if ( (!tagged && anameLength == 5 || tagged && savedNsPos - pos == 5)
       && mBuffer[pos] == 'x' && mBuffer[pos + 1] == 'm' && mBuffer[pos + 2] == 'l' && mBuffer[pos + 3] == 'n' && mBuffer[pos + 4] == 's'
       )
         {
             String  nsName = null;
             if (tagged)
             {
                 // For "xmlns:p" the colon is 5 after the name start and the length is 7, so 7 - 6
                 // = 1 character, "p", is taken.
                 nsName = new String(mBuffer, savedNsPos + 1, anameLength - (savedNsPos - pos + 1));
             }
             
             String  namespace = new String(mBuffer, astart, alength);

             // The two tests together forbid "xml" with any other URI, and the XML URI with any
             // other prefix or as the default.
             boolean xmlspecial = "xml".equals(nsName);
             boolean namespaceIsSpecial = cXML_NAMESPACE.equals(namespace);
             
             if (xmlspecial && !namespaceIsSpecial || namespaceIsSpecial && !xmlspecial)        
                readerError("The prefix 'xml' cannot be bound to any namespace other than XML namespace;  no other prefix may be bound to this namespace ");

             // mWasWhitespace is set when the value contained literal whitespace.
             if (mWasWhitespace)
                readerError("Wrong URI value encountered: " + namespace);

             try
             {
                // map rejects a prefix declared twice in the same tag; the message is rethrown
                // with the position.
                mNSTable.map(nsName, namespace);
             }
             catch (IOException ex)
             {
                readerError(ex.getMessage());
             }
             
             // Remove the attribute data and don't count it among regular attributes:
             mBufPos = pos;
        
             // The buffer was rewound to the attribute's start, so its characters are reused by
             // what follows; the URI is kept because map received it as a String.
             return;
         }

        // Prefixed names wait as UNRESOLVED_NS until completeTag resolves them; unprefixed ones
        // get a null namespace.
        anamespace = tagged ? UNRESOLVED_NS : null;
        
        try
        {
            // 'savedNsPos' re-used for colon
            mTTag.addAttribute(mBuffer, pos, anameLength, savedNsPos, astart, alength, anamespace, quote);            
        }
        catch (IOException ex)
        {
                // Duplicate names reported by Tag.addAttribute are rethrown with the current
                // position.
                readerError(ex.getMessage());
        }
      
   }
    
    
   //------------------------------ Character saving and reading -----------------------------------------

   /**
   * Assures that a character is put in the buffer where actual strings are stored.
   */
   protected void saveChar(int c)
      throws IOException
   {
       // Only values that fit a 16-bit char can be stored; a reference above 0xFFFF fails here.
       if (c < 0 || c > 0xFFFF)
       {
         readerError("character does not fit the UCS-2 range: " + c);
       }

       
       // Grows by a fixed increment, copying the old content.
       if (mBufPos == mBuffer.length)
      {
         // Buffer needs to be expanded.

         char[]   newbuffer = new char[mBuffer.length + cDEFAULT_INCREMENT];
         
         System.arraycopy(mBuffer, 0, newbuffer, 0, mBuffer.length);

         mBuffer = newbuffer;
       }
       
       // Literal whitespace in an attribute value becomes a space and is noted in mWasWhitespace.
       if (mReadingAttrvalue && EXerChars.isWhitespace(c))
       {
           mWasWhitespace = true;
           c = ' ';
       }
        
       mBuffer[mBufPos++] = (char) c;
    }
    
    protected void saveChar(int c, int options)
        throws IOException
    {
       
       if (c < 0 || c > 0xFFFF)
       {
         readerError("character does not fit the UCS-2 range: " + c);
       }

        // Pre-allocate for space + char:
        
       if (mBufPos + 1 >= mBuffer.length)
       {
         // Buffer needs to be expanded.

         char[]   newbuffer = new char[mBuffer.length + cDEFAULT_INCREMENT];
         
         System.arraycopy(mBuffer, 0, newbuffer, 0, mBuffer.length);

         mBuffer = newbuffer;
       }

       if (collapseWhitespace(options))
       {
          // The pending space is written only when text already exists, so leading whitespace is
          // dropped.
          if (mAddSpaceBeforeChar && mBufPos != 0)
          {
             mBuffer[mBufPos++] = ' ';
          }
          
          mAddSpaceBeforeChar = false;
       }
       
       if (mReadingAttrvalue && EXerChars.isWhitespace(c))
           c = ' ';

       mBuffer[mBufPos++] = (char) c;

    }

    
    /**
     * Variant for attribute and union text, writing into mBufferedInputBuffer; a pending space is
     * only ever set when collapsing is on.
     */
    protected void saveAttributeChar(int c, int options)
        throws IOException
    {
       
       if (c < 0 || c > 0xFFFF)
       {
         readerError("character does not fit the UCS-2 range: " + c);
       }

        // Pre-allocate for space + char:
        
       if (mBufferedInputPos + 1 >= mBufferedInputBuffer.length)
       {
         // Buffer needs to be expanded.

         char[]   newbuffer = new char[mBufferedInputBuffer.length + cDEFAULT_INCREMENT];
         
         System.arraycopy(mBufferedInputBuffer, 0, newbuffer, 0, mBufferedInputBuffer.length);

         mBufferedInputBuffer = newbuffer;
       }
       
       if (mAddSpaceBeforeChar && mBufferedInputPos != 0)
       {
          mBufferedInputBuffer[mBufferedInputPos++] = ' ';
       }
          
       mAddSpaceBeforeChar = false;

       mBufferedInputBuffer[mBufferedInputPos++] = (char) c;
 
    }

    
    /**
     * To get a single character: from the selected attribute value, from the
     * union value, from the pushback buffer or from the reader.
     * Returns -1 at the end of the data.
    */
    protected int getChar(EXerReader reader)
        throws IOException, DecoderException
    {
        int c;
        
        // Stored attribute or union text returns -1 at its end, which nextToken treats like end of
        // data; the unget slot is not used in these modes.
        if (mState == cATTRIBUTE_CHARACTERS)
        {
            if (mAttrPos == mAttrEnd)
                return -1;
            
            return mAttrData[mAttrPos++];
        }
        if (mState == cUSE_UNION_CHARACTERS)
        {
            if (mUnionPos == mUnionEnd)
                return -1;
            
            return mUnionData[mUnionPos++];
        }
            
        // A character given back by ungetChar is returned before the reader is asked again.
        if (mUngetc != -1)
        {
            c = mUngetc;
            mUngetc = -1;
        }
        else
            c = reader.getChar();

        return c;
    }
         

    /**
     * Causes that next call to getChar() returns the given character.
     */
    void  ungetChar(int ungetchar)
            throws IOException
    {
        // There is only one slot; a second unget before a read throws.
        if (mUngetc != -1)
                throw new IOException("Pushback buffer overflow.");
        mUngetc = ungetchar;
    }
    
    
    /**
     * Throws an IOException with the message and the current position.
     */
    protected void readerError(String errorMessage)
        throws IOException
    {
        // Always throws, so callers rely on it to stop processing at the point of error.
        if (mColumn == 0)
            errorMessage += " (near the end of line " + (mLine - 1) + ")";
        else
            errorMessage += " (near position " + mColumn + ", line " + mLine + ")";
            
        throw new IOException(errorMessage);
    }

    //------------------ Inquiri methods for decoder needs ------------------------
   
    
   boolean  isDecodingFromAttributeValue()
   {
      // True while nextToken reads a selected attribute value.
      return mDecodingFromAttributeValue;
   }
   
   boolean   isEndTag()
   {
       return mToken == END_ELEMENT;
   }

   public boolean  isEmpty()
   {
       // Reflects the last tag token, or the flags restored from a replayed pushback.
       return mEmpty;
   }

    
   public boolean  isWhitespaceContent()
   {
       return mWhitespaceContent;
   }

    
    boolean    isTerminatedByWhitespace()
   {
       return mTerminatedByWhitespace;
   }
    
    
    static int specialCharValue(Tag t, boolean asn1namespacesensitivity)
    {
        // With namespace sensitivity the tag's URI must equal that of XNamespace.cASN1.
        if (asn1namespacesensitivity && ! t.getNamespace().getURI().equals(XNamespace.cASN1.getURI()))
            return -1;

        String lname = t.getLocalName();
        
        // The local name is looked up by its index in ctlEscapes: "bel" sits at index 7, so 7 is
        // returned. The null slots for TAB, LF and CR never match.
        for (int i = 0; i < ctlEscapes.length; i++)
            if (ctlEscapes[i] != null && lname.equals(ctlEscapes[i]))
                return i;

        return -1;
    }


    /**
     * The value's array is mBuffer, so this must be called before the next token overwrites it;
     * doneAttribute restores the saved state.
     */
    void selectAttribute(int i)
    {
        mSavedState = mState;
        mState = cATTRIBUTE_CHARACTERS;

        // Reading covers the slice from its start to start plus length.
        Chars achars = mTTag.getAttributeValueChars(i);

        mAttrData = achars.getData();
        mAttrStart = achars.getStart();
        mAttrEnd = mAttrStart + achars.getLength();
        mAttrPos = mAttrStart;

        mDecodingFromAttributeValue = true;
    }

    
    void doneAttribute()
    {
        // Restores the state saved by selectAttribute.
        mDecodingFromAttributeValue = false;
        mState = mSavedState;
    }

    
    void startDecodeUnionValue(EXerReader reader, int options)
        throws DecoderException, IOException
    {
        // An empty element, outside attribute mode, yields an empty union value.
        if (mEmpty && mState != cATTRIBUTE_CHARACTERS)
        {
            mUnionStart = mUnionPos = mUnionEnd = 0;
        }
        else
        {
            // The next token's text becomes the union data, sharing its buffer without a copy; any
            // other token is pushed back and the value is empty.
            if (nextToken(reader, options) == CHARS)
            {
                mUnionData = mTStringValue.getData();
                mUnionStart = mTStringValue.getStart();
                mUnionEnd = mUnionStart + mTStringValue.getLength();
                mUnionPos = mUnionStart;
            }
            else
            {
                this.pushbackToken();
                mUnionStart = mUnionPos = mUnionEnd = 0;
            }
        }

        // The state is saved so endDecodeUnionValue can restore it; nextToken then reads from the
        // union slice.
        mUnionSavedState = mState;
        mState = cUSE_UNION_CHARACTERS;
    }


    /**
     * Begins decoding of the same union value again.
     */
    void rewindUnionValue()
    {
        // Moves the read position back to the start, so the same text can be decoded again.
        mUnionPos = mUnionStart;
    }


    /**
     * Restores the tokenizer after decoding the union value (values).
     */
    void endDecodeUnionValue()
    {
        mState = mUnionSavedState;
    }
   

    /**
     * Returns true if only whitespace remains in the union value,
     * or if no union value is being decoded.
     */
    boolean isUnionValueTerminatedByWhitespace()
    {
        // Outside union mode there is nothing left to read, so true is returned.
        if (mState != cUSE_UNION_CHARACTERS)
            return true;

        int   p = mUnionPos;

        // Skips whitespace from the read position; true if nothing else is left.
        while(p < mUnionEnd && EXerChars.isWhitespace(mUnionData[p]))
            p++;

        return p == mUnionEnd;
    }

    long   getTokenCount()
    {
        // Number of tokens read from input since the last resetState.
        return mTokenCount;
    }
    
    //------------------- Static inquiri methods for parsing options ---------------------

    static final boolean coderSkipsContents(int options)
    {
        // Each helper tests one option bit; the ignore* helpers return true when the matching
        // report bit is clear.
        return (options & cSKIP_CONTENTS) != 0;
    }

    static final boolean  collapseWhitespace(int options)
    {
        return (options & cCOLLAPSE_WHITESPACE) != 0;
    }
    
    static final boolean  consolidateChars(int options)
    {
        return (options & cCONSOLIDATE_CHARS) != 0;
    }

   static final boolean  ignoreComment(int options)
   {
         return (options & cREPORT_COMMENT) == 0;
   }

   static final boolean  ignorePI(int options)
   {
         return (options & cREPORT_PI) == 0;
   }
   
   static final boolean  ignoreUnknownMarkup(int options)
   {
         return (options & cREPORT_MARKUP) == 0;
   }

   static final boolean  ignoreWhitespace(int options)
   {
         return (options & cREPORT_WHITESPACE) == 0;
   }

    static final boolean  replaceWhitespace(int options)
    {
        return (options & cREPLACE_WHITESPACE) != 0;
    }
    
    static final boolean wsSeparatedList(int options)
    {
        return (options & cWS_SEPARATED_LIST) != 0;
    }

   
   //------------------------------- Stack object --------------------------------------
   
    /**
     * Association of prefixes to namespaces and other internal tokenizer
     * stuff which is necessary to perform cross-scope checking.
     * One object memorizes multiple namespaces.
     */
    public static class Namespaces
    {
        /**
         * Both arrays start with eight slots and grow by eight.
         */
        private static final int        cINITIAL_SIZE = 8;
        private static final int        cINCREMENT = 8;

        /**
         * Current default namespace; a binding to the no-namespace object is stored as null.
         * mNumDefaultNS counts default declarations on the stack, so endScope knows whether an
         * enclosing one must be looked for.
         */
        XNamespace    mDefault = null;
        int           mNumDefaultNS = 0;

        /**
         * Maps a URI to its XNamespace, so every declaration of the same URI yields the same
         * object. After useNamespaces the empty URI maps to the no-namespace object.
         */
        Hashtable     mKnownNamespaces = new Hashtable();
        
        /**
         * Parallel arrays: entry i is a prefix (null for the default) and its namespace. An entry
         * with a null namespace is an element's scope marker, with the element name in the prefix
         * slot; mTop is the entry count.
         */
        String        mPrefix[] = new String[cINITIAL_SIZE];
        XNamespace    mNS[] = new XNamespace[cINITIAL_SIZE];

        int           mTop = 0;


        /**
         * True with no bindings and no open elements.
         */
        public boolean  isEmpty()
        {
            return mTop == 0;
        }
        
        
        public Enumeration enumerateNamespaces()
        {
           // Enumerates prefix, namespace pairs for visible bindings only. mTop is taken once when
           // the enumeration is created; scope markers and bindings shadowed by a later binding of
           // the same prefix are skipped.
           return new Enumeration()
           {
               private int          mPos = 0;
               private int          mT = mTop;
               private boolean      mFlip = true;
               
               {
                   // The initializer moves to the first visible entry before any call.
                   advance();
               }
               
               public boolean hasMoreElements()
               {
                   return mPos < mT;
               }
               
               public Object nextElement()
               {
                   if (! hasMoreElements())
                   {
                       throw new NoSuchElementException();
                   }
                   
                   // mFlip alternates: a prefix first, then its namespace, after which the
                   // position advances.
                   Object  retval = mFlip ? mPrefix[mPos] : mNS[mPos++];
                   
                    if (!mFlip)
                         advance();
                   
                   mFlip = !mFlip;

                   return retval;
               }

               private void advance()
               {
                   while (mPos < mT)
                   {
                         if (mNS[mPos] != null)
                      {
                         String   prefix = mPrefix[mPos];

                            // An entry is visible when its prefix still resolves to it: with
                            // [p→A][marker][p→B] only p and B are returned.
                            if (prefix == null ? mNS[mPos] == mDefault : getNamespace(prefix) == mNS[mPos])
                             break;
                      } 
                         mPos++;
                   }
               }
           
           };
        }
        
        
        public void useNamespaces(XNamespace[] namespaces) 
        {
           // The registry is rebuilt, so objects registered by earlier map calls are forgotten.
           mKnownNamespaces.clear();
           mKnownNamespaces.put("", XNamespace.cNo_namespace);

           for (int counter = 0; counter < namespaces.length; counter++)
             mKnownNamespaces.put(namespaces[counter].getURI(), namespaces[counter]);
       }

        public void reset()
      {
           // Clears the live entries; the registry of known namespaces is kept.
           for (int i = mTop - 1; i >=0; i--)
           {
               mPrefix[i] = null;
               mNS[i] = null;
           }


           mTop = 0;
           mDefault = null;
           mNumDefaultNS = 0;
      }

        public void map(String pref, String ns)
           throws IOException
      {
         // A known URI reuses its object; otherwise a new one is created and registered, so the
         // registry grows with each new URI seen.
         XNamespace s = (XNamespace) mKnownNamespaces.get(ns);

         if (s == null)
         {
            s = new XNamespace(ns, pref);
            mKnownNamespaces.put(ns, s);
         }

                // findPrefix searches only the declarations made since the nearest scope marker,
                // which here are those of the tag being read.
                if (findPrefix(pref))
           {
                  if ( pref == null )
                     throw new IOException("Default namespace defined twice");
                  else
                     throw new IOException("Namespace prefix defined twice: " + pref);
           }

           // Don't add a duplicate prefix if it's unaltered

                if (s != getNamespace(pref))
                {
                     // No entry is pushed when the prefix already resolves to this very object.
                     addEntry(pref, s);
             }

            // A default declaration always updates mDefault and the count, even when no entry was
            // pushed.
            if (pref == null)
            {
                 mDefault = s;
                 
                 if (mDefault == XNamespace.cNo_namespace)
                     mDefault = null;
                 
                 mNumDefaultNS++;
            }

      }

        
        /**
         * Checks whether the prefix is already declared in the current scope.
         */
        public boolean findPrefix(String pref)
      {
           int   i;
           
           // The scan goes down from the top and stops at the first scope marker, so bindings of
           // enclosing elements may be redeclared.
           for (i = mTop - 1; i >= 0; i--)
           {
               if (mNS[i] == null)
                   return false;
                
               if (pref == null && mPrefix[i] == null)
                break;
               
            if (pref == null ? false : pref.equals(mPrefix[i]))
              break;
           }

           // Running off the bottom leaves i at -1, meaning not found.
           return i >= 0;
      }

        public XNamespace getNamespace(String pref)
      {
           // A null prefix returns mDefault, which is null when no default is bound.
           if (pref == null)
               return mDefault;

           if (pref.equals("xml"))
               return XNamespace.cXML;
            
           // The scan goes top-down, so the innermost binding wins; scope markers are skipped.
           for (int i = mTop - 1; i >= 0; i--)
           {
               if (mNS[i] == null)
                   continue;
            if (pref.equals(mPrefix[i]))
                return mNS[i];
           }
           
           return null;
      }

        public String getPrefix(XNamespace ns)
      {
           // A match by URI may be a default binding, in which case null is returned.
           if (ns == null)
               return null;
           
           String uri = ns.getURI();
           
           for (int i = mTop - 1; i >= 0; i--)
           {
               if (mNS[i] == null)
                   continue;
            if (uri.equals(mNS[i].getURI()))
                return mPrefix[i];
           }
           
           return null;

      }


        /**
        *  An entry with a null namespace marks the start of an element's
        *  scope; its prefix slot holds the element name.
       **/
      public void beginScope(String name)
      {
         // Entries pushed before this marker belong to the tag that opens the scope.
         addEntry(name, null);
      }


        /**
         * Pops the element's marker, then its declarations below it, down to the enclosing
         * element's marker; returns the name stored in the marker, or null when the stack is
         * empty.
         */
        public String endScope()
      {
           if (mTop == 0)
               return null;

           // The top entry is the marker; its stored name is what the end tag is compared against.
           String   retval = mPrefix[--mTop];   // remove name / prefix trailer

           // Now remove whole chain of namespace entries of this scope

           while (mTop > 0)
           {
               // A removed default declaration clears mDefault and lowers the count.
               if (mPrefix[mTop] == null)
               {
                   // Remove default namespace's entry.
                   
                   mDefault = null;
                     mNumDefaultNS--;
               }
                
               mPrefix[mTop] = null;
               mNS[mTop] = null;
               
               // The enclosing element's marker, with its null namespace, is left in place.
               if (mNS[mTop - 1] == null)
                   break;
               mTop--;
           }

           // Restore the default namespace of an enclosing scope.

           if (mDefault == null && mNumDefaultNS > 0)
           {

            // The nearest remaining default binding becomes current again.
            for (int i = mTop - 1; i >= 0; i--)
              {
               if (mPrefix[i] == null)
               {
                      mDefault = mNS[i];
                     if ( mDefault == XNamespace.cNo_namespace )
                        mDefault = null;

                break;
               }
              }
           }

           return retval;
      }

      /**
       * Removes the namespace entries declared by the current (empty)
       * element and restores the default namespace of the enclosing scope.
       */
        public void clearNamespaceInScope()
        {
           // Pops the entries above the nearest scope marker, which are the declarations of the
           // empty element that had no marker of its own.
           while (mTop > 0)
           {
               if (mNS[mTop - 1] == null)
                   break;
               
               if (mPrefix[mTop - 1] == null)
               {
                   // Remove default namespace's entry.
                   
                   mDefault = null;
                     mNumDefaultNS--;
               }
                
               mTop--;
           }

           // Restore the default namespace of an enclosing scope.

           if (mDefault == null && mNumDefaultNS > 0)
           {
            // The nearest remaining default declaration is restored; a no-namespace binding leaves
            // mDefault null.
            for (int i = mTop - 1; i >= 0; i--)
              {
               if (mPrefix[i] == null)
               {
                      if (mNS[i] != XNamespace.cNo_namespace)
                           mDefault = mNS[i];

                break;
               }
              }
           }
        }

        
         /**
          * When full, both arrays are copied into new ones eight slots larger.
          */
         protected void addEntry(String pref, XNamespace ns)
         {
            if (mTop == mNS.length)
            {
                // Total reallocation of the stack.

                int totalSize = mTop + cINCREMENT;
                
                String   newpref[] = new String[totalSize];
                XNamespace   newns[] = new XNamespace[totalSize];

                System.arraycopy(mPrefix, 0, newpref, 0, mTop);
                System.arraycopy(mNS, 0, newns, 0, mTop);
                
                mPrefix = newpref;
                mNS = newns;
            }
            
            mPrefix[mTop] = pref;
            mNS[mTop++] = ns;
        }
      
    }

   //-------------------------------------------------------------------------------------------------------
    
    static public class Tag
    {
        private static final int cINITIAL_SIZE = 8;
        private static final int cINCREMENT = 8;
        
        /**
         * One of START_ELEMENT, END_ELEMENT or EMPTY_ELEMENT, set by completeTag.
         */
        int      mKind;
        
        /**
         * The name is a slice of the tokenizer's buffer; mColon is the offset of ':' within the
         * name, or -1.
         */
        Chars    mName = new Chars();
        int      mColon = -1;

        /**
         * Slot 2i holds attribute i's name and slot 2i + 1 its value; the Chars objects are reused
         * from tag to tag.
         */
        Chars[]  mAttrInfo = new Chars[cINITIAL_SIZE * 2];     // every attribute is represented as pair
        /**
         * Per attribute: null when unprefixed, UNRESOLVED_NS until completeTag resolves it, then
         * the bound namespace.
         */
        XNamespace[] mAttrNS = new XNamespace[cINITIAL_SIZE];
        /**
         * The quote character that enclosed each value.
         */
        char[] mAttrQuotes = new char[cINITIAL_SIZE];
        
        int      mNumAttributes;
        
        XNamespace mNamespace;

        /**
         * The third argument is passed to setValue as a length. The colon becomes an offset from
         * start, so "p:a" from 0 with the colon at 1 gives prefix "p" and local name "a"; a colon
         * at start counts as none.
         */
        public void  setName(char[] name, int start, int end, int colon)
        {
            mName.setValue(name, start, end);
            if (colon > start)
                mColon = colon - start;
            else
                mColon = -1;
        }
        
        /**
         * The colon offset is left unchanged.
         */
        public void setLocalName(char[] name, int start, int end)
        {
            mName.setValue(name, start, end);
        }
        
        public void setKind(int kind)
        {
            mKind = kind;
        }
        
        public int getKind()
        {
            return mKind;
        }
        
        public void setNamespace(XNamespace namespace)
        {
            mNamespace = namespace;
        }
        
        public String getPrefix() 
        {   
            // No colon means no prefix.
            if (mColon == -1)
                return null;

            return mName.substring(0, mColon);
        }
        
        public String getLocalName() 
        {
            if (mColon == -1)
                return mName.toString();
            
            return mName.substring(mColon + 1);
        }

        
        public String getName() 
        {
            return mName.toString();
        }

        
        public XNamespace getNamespace()
        {
            return mNamespace;
        }
        
        /**
         * Only the count is reset; the Chars objects stay for reuse.
         */
        public void clearAttributes()
        {
            mNumAttributes = 0;            
        }

        
        public void  addAttribute(char[] f, int anameStart, int anameLength, int colonPos, int astart, int alength, XNamespace anamespace, int quote)
            throws IOException
        {
            // The name is split here only when a colon exists and a real namespace was given; with
            // UNRESOLVED_NS the whole "prefix:name" is stored and split later.
            boolean  tagged = colonPos != -1 && anamespace != UNRESOLVED_NS;
            
            // The three arrays grow together by eight; mAttrInfo is twice as long.
            if (mNumAttributes == mAttrNS.length)
            {
                // Expand arrays

                int   newSize = mAttrNS.length + cINCREMENT;
                Chars[] newa = new Chars[2 * newSize];
                XNamespace[] newns = new XNamespace[newSize];
                char[] newq = new char[newSize];

                System.arraycopy(mAttrInfo, 0, newa, 0, 2 * mNumAttributes);
                System.arraycopy(mAttrNS, 0, newns, 0, mNumAttributes);
                System.arraycopy(mAttrQuotes, 0, newq, 0, mNumAttributes);
                
                mAttrInfo = newa;
                mAttrNS = newns;
                mAttrQuotes = newq;
            }

            int   namepos = mNumAttributes * 2;
            int   datapos = mNumAttributes * 2 + 1;

            if (mAttrInfo[namepos] == null)
                mAttrInfo[namepos] = new Chars();

            // For "p:id" at 10 with the colon at 11 and length 4, the local name starts at 12 with
            // length 4 - 2 = 2.
            int   localpos = tagged ? colonPos + 1 : anameStart;
            int   localLength = tagged ? anameLength - (colonPos - anameStart + 1) 
               : anameLength;

            mAttrInfo[namepos].setValue(f, localpos, localLength);

            // Looks only at attributes already stored with the same namespace object; unresolved
            // names are compared with their prefixes.
            if (getAttributeIndex(anamespace, mAttrInfo[namepos].toString()) != -1)
                throw new IOException("The name of attribute is repeated: " + mAttrInfo[namepos].toString());

            if (mAttrInfo[datapos] == null)
                mAttrInfo[datapos] = new Chars();

            mAttrInfo[datapos].setValue(f, astart, alength);

            mAttrNS[mNumAttributes] = anamespace;
            mAttrQuotes[mNumAttributes] = (char) quote;
        
            ++mNumAttributes;
        }


        public int numberOfAttributes()
        {
            return mNumAttributes;
        }


        public String getAttributeName(int pos)
        {
            // Indexes at or past the count are rejected, because slots beyond it may hold data of
            // an earlier tag.
            if (pos >= mNumAttributes)
                throw new ArrayIndexOutOfBoundsException();
            
            return mAttrInfo[pos * 2].toString();
        }

        public Chars getAttributeNameChars(int pos)
        {
            if (pos >= mNumAttributes)
                throw new ArrayIndexOutOfBoundsException();

            return mAttrInfo[pos * 2];
        }


        public String getAttributeValue(int pos)
        {
            if (pos >= mNumAttributes)
                throw new ArrayIndexOutOfBoundsException();
            
            return mAttrInfo[pos * 2 + 1].toString();
        }

        public Chars getAttributeValueChars(int pos)
        {
            if (pos >= mNumAttributes)
                throw new ArrayIndexOutOfBoundsException();
            
            return mAttrInfo[pos * 2 + 1];
        }
        
        public XNamespace getAttributeNamespace(int pos)
        {
            if (pos >= mNumAttributes)
                throw new ArrayIndexOutOfBoundsException();
            
            return mAttrNS[pos];
        }

        public void setAttributeNamespace(int pos, XNamespace ns)
        {
            if (pos >= mNumAttributes)
                throw new ArrayIndexOutOfBoundsException();
            
            mAttrNS[pos] = ns;
        }

        public char getAttributeQuote(int pos)
        {
            if (pos >= mNumAttributes)
                throw new ArrayIndexOutOfBoundsException();
            
            return mAttrQuotes[pos];
        }

        
        public int getAttributeIndex(XNamespace namespace, String name)
        {
            for (int i = 0; i < mNumAttributes; i++)
            {
                // Namespaces are compared by identity; the first match wins.
                if (namespace == mAttrNS[i] && name.equals(mAttrInfo[i * 2].toString()))
                    return i;
            }
            
            return -1;
        }

        
        public String toString()
        {
            // Attributes are not shown; an unknown kind gives an empty string.
            String retval = "";
            
            switch (mKind)
            {
            case START_ELEMENT:
                retval = "<" + getName() + ">";
                break;
                
            case END_ELEMENT:
                retval = "</" + getName() + ">";
                break;

            case EMPTY_ELEMENT:
               retval = "<" + getName() + "/>";
               break;

            default:
                break;
            }
            
            return retval;
        }
    }
   

    //--------------------------------------------------------------------------------    
    
    /**
     *  A slice of a character array: the array, the start position and the length.
     */
    static public class Chars
    {
        /**
         * A view of an array, not a copy; toString and substring build new Strings each time.
         */
        protected char[] mData;
        protected int    mStart;
        protected int    mLength;

        public void  setValue(char[] data, int start, int length)
        {
            mData = data;
            mStart = start;
            mLength = length;
        }

        public String toString()
        {
            return new String(mData, mStart, mLength);
        }

        public String substring(int start, int end)
        {
            // start and end are offsets from mStart; end - start is the length.
            return new String(mData, mStart + start, end - start);
        }

        public String substring(int start)
        {
            return new String(mData, mStart + start, mLength - start);
        }
        
        /**
         * Returns the underlying array (not a copy).
         */
        public char[] getData()
        {
            // Callers reading this array see later writes to the same buffer.
            return mData;
        }

    
        public int getStart()
        {
            return mStart;
        }

    
        public int getLength()
        {
            return mLength;
        }

    
        public void setStart(int start)
        {
            // resolveAttributeNames moves the start and shortens the length to cut the prefix from
            // a name.
            mStart = start;
        }

    
        public void setLength(int length)
        {
            mLength = length;
        }
        
    }
}
