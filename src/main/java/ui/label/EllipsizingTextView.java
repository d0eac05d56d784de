/*
 * A TextView that does its own end ellipsis across several lines, and hands the rest of its
 * painting to its owning WDLibelle. Changes of size, padding or text set needsEllipsisRecalc. The
 * next onDraw then lays out the full text with createLayout and counts how many rows fit the
 * height. It trims the text at whitespace until the text plus TRUNCATION_SUFFIX fits in those
 * rows, and installs the result with settingText raised. That flag tells onTextChanged that the
 * change came from here, so originalText is kept as the source for later recalculations.
 */
package ui.label;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.widget.TextView;

import app.view.ViewHelper;
import app.features.FeatureFlag;
import app.calendar.labels.DeviceHelper;
import app.calendar.labels.StringUtils;
import app.runtime.core.ui.drawing.CanvasPainter;
import app.runtime.core.ui.drawing.HardwareDrawer;

import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import common.text.StringDecoder;

public final class EllipsizingTextView extends TextView
{
  /**
   * Set once by the static initializer; appended after the trimmed text.
   */
  public static final String
      TRUNCATION_SUFFIX;

  public final WDLibelle
      label;
  
  /**
   * needsEllipsisRecalc asks the next draw to re-truncate; settingText marks text changes made by
   * onDraw itself.
   */
  public boolean
      needsEllipsisRecalc = false,
      settingText = false;
  
  /**
   * Untruncated text kept while a truncated version is shown, so each recalculation starts from
   * the full text.
   */
  public CharSequence
      originalText;
  
  /**
   * Copies of the values given to setLineSpacing, used by the older-SDK layout path.
   */
  public float
      lineSpacingExtra,
      lineSpacingMultiplier;

  public EllipsizingTextView(final WDLibelle p_label, Context p_context)
  {
    super(p_context);

    // Same defaults as TextView, so createLayout works before setLineSpacing is ever called.
    lineSpacingMultiplier = 1.0f;
    lineSpacingExtra = 0.0f;
    
    label = p_label;
  }


  // ********************************************************************************************************************
  // ********************************************************************************************************************


  @Override
  public int getExtendedPaddingTop()
  {
    // shift the text up by WDLibelle.Y0 pixels
    return super.getExtendedPaddingTop() - WDLibelle.Y0;
  }


  // ********************************************************************************************************************
  // ********************************************************************************************************************

  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();

    // A layer is configured only when the label matches either condition, the SDK is below the
    // HARDWARE_LAYER level, and hardware acceleration is on.
    if (((label.W0 == 2 || label.E0 instanceof HardwareDrawer) && (!DeviceHelper.isSdkAtLeast(FeatureFlag.HARDWARE_LAYER) && isHardwareAccelerated())))
    {
      ViewHelper.getInstance().configureLayer(this);
    }
    
    label.updateLabelTextColor();
  }


  // ********************************************************************************************************************
  // ********************************************************************************************************************


  @Override
  public void onDraw(Canvas p_canvas)
  {
    // Only END ellipsizing is handled; with any other mode the flag stays set until END applies.
    if (needsEllipsisRecalc && getEllipsize() == TextUtils.TruncateAt.END)
    {
      CharSequence tText;
      // The first pass records the current text; later passes reuse it, so text that was already
      // truncated is not truncated again.
      if (originalText==null)
      {
        originalText = tText = getText();
      }
      else
      {
        tText = originalText;
      }
      
      Layout tLayout = createLayout(tText);
      // NB row order number : "0" for the 1st row, ...
      int tPaddingVERTICAL = getExtendedPaddingTop() + getExtendedPaddingBottom();
      // With a height of 100 and 20 pixels of vertical padding, rows must end within 80 plus
      // WDLibelle.Y0 pixels.
      int tDrawableHeight = getHeight() - tPaddingVERTICAL,
          tAvailableHeight = tDrawableHeight + WDLibelle.Y0;// the last row may overflow by "WDLibelle.Y0" pixels

      // count visible last full row number
      int tVisibleRowsCount = 0;
      // Counts rows from the top and stops at the first one whose bottom passes the limit.
      for (int i=0, l=tLayout.getLineCount(); i<l && tLayout.getLineBottom(i)<=tAvailableHeight; ++i)
        // "getLineBottom()" : return value is relative to the top of the layout
        ++tVisibleRowsCount;

      // the first row must be always visible !
      if (tVisibleRowsCount<1)
      {
        // Keeps at least one row even when the view is shorter than one row.
        tVisibleRowsCount = 1;
      }

      // Truncation happens only when the layout has more rows than fit.
      if (tVisibleRowsCount<tLayout.getLineCount())
      {
        // The character offset at the end of the last visible row; with 2 visible rows this is the
        // end of row index 1.
        int tNewEndIndex = tLayout.getLineEnd(tVisibleRowsCount-1);
        String tHTML = originalText.toString()
            .substring(0, tNewEndIndex);
        tHTML = StringUtils.normalize(tHTML);
        
        // cut the text, to the left, at the last white-space character, until it fits with the suffix
        while (createLayout(StringDecoder.newBuilder(tHTML).append(TRUNCATION_SUFFIX).toString()).getLineCount()>tVisibleRowsCount)
        {
          // An empty string cannot be cut further, so the loop stops even if the suffix alone
          // still overflows.
          int l = tHTML.length();
          if (l ==0)
          {
            break;
          }

          // Scans backward from the last character to the nearest whitespace; for "ab cd", l stops
          // at 2 and the text becomes "ab".
          do
          {
            if (--l <0)
            {
              l = -1;
              break;
            }
          }
          while (!Character.isWhitespace(tHTML.charAt(l)));

          if (l <0)
          {
            // With no whitespace, only the last character is dropped: "abcd" becomes "abc".
            l = tHTML.length()-1;
          }

          tHTML = tHTML.substring(0, l);
        }
        
        tText = StringDecoder.newBuilder(tHTML).append(TRUNCATION_SUFFIX).toString();
        // Styled text keeps the spans of the original over the range of the new text's length.
        if (originalText instanceof Spanned)
        {
          SpannableStringBuilder sp = new SpannableStringBuilder(tText);
          TextUtils.copySpansFrom((Spanned)originalText, 0, tText.length(), null, sp, 0);
          tText = sp;
        }
      }
      else
      {
        // Everything fits, so the original is forgotten and the next recalculation reads the
        // current text.
        originalText = null;
      }

      // keep onTextChanged(...) from resetting the original text
      if (!tText.equals(getText()))
      {
        // The flag is reset in finally, so a failing setText cannot leave onTextChanged ignoring
        // later external changes.
        settingText = true;
        try
        {
          setText(tText);
        }
        finally
        {
          settingText = false;
        }
      }
      needsEllipsisRecalc = false;
    }
    
    // The order is the painter, then the TextView's own text, then the outer frame on top.
    if (WDLibelle.a(label)!=null)
    {
      ((CanvasPainter)label.E0).paint(p_canvas, this, null);
    }
    
    if (label.f0)
    {
      super.onDraw(p_canvas);
    }

    label.dessinerContourCadreExterieur(p_canvas, label.W0);
  }
  
  /**
   * Builds a layout matching the view's own width, alignment and spacing, so the row counts in
   * onDraw agree with what the TextView shows.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public final Layout createLayout(final CharSequence p_text)
  {
    final Layout.Alignment tAlignment;
    // CENTER_HORIZONTAL gives center and RIGHT gives opposite; any other horizontal gravity falls
    // to normal.
    switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK)
    {
      case Gravity.CENTER_HORIZONTAL:
      case Gravity.CENTER:
        tAlignment = Layout.Alignment.ALIGN_CENTER;
        break;
      case Gravity.RIGHT:
        tAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        break;
      default:
        tAlignment = Layout.Alignment.ALIGN_NORMAL;
        break;
    }
    
    final int tDrawableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    // The builder path reads spacing, padding, hyphenation and break strategy from the view's
    // getters; the older path uses the stored spacing fields.
    if (DeviceHelper.isSdkAtLeast(FeatureFlag.STATIC_LAYOUT_BUILDER))
    {
      return StaticLayout.Builder.obtain(p_text, 0, p_text.length(), getPaint(), tDrawableWidth)
          .setAlignment(tAlignment)
          .setIncludePad(getIncludeFontPadding())
          .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
          .setHyphenationFrequency(getHyphenationFrequency())
          .setBreakStrategy(getBreakStrategy())
          .build();
    }
    else
    {
      final boolean tIncludePad;
      // Below the FONT_PADDING level, font padding is always left out of the layout.
      if (DeviceHelper.isSdkAtLeast(FeatureFlag.FONT_PADDING))
      {
        tIncludePad = getIncludeFontPadding();
      }
      else
      {
        tIncludePad = false;
      }
      return new StaticLayout(p_text, getPaint(), tDrawableWidth, tAlignment, lineSpacingMultiplier, lineSpacingExtra, tIncludePad);
    }
  }


  // ********************************************************************************************************************
  // ********************************************************************************************************************


  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    // A new size changes how many rows fit.
    needsEllipsisRecalc = true;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
  {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Only external changes reset originalText, so the new text becomes the source for truncation.
    if (!settingText)
    {
      originalText = null;
      needsEllipsisRecalc = true;
    }
  }


  // ********************************************************************************************************************
  // ********************************************************************************************************************


  @Override
  public void setLineSpacing(float add, float mult)
  {
    // The fields are stored before calling super, so the redraw that follows already sees the new
    // values.
    this.lineSpacingMultiplier = mult;
    this.lineSpacingExtra = add;

    super.setLineSpacing(add, mult);
  }
  
  @Override
  public void setPadding(int left, int top, int right, int bottom)
  {
    super.setPadding(left, top, right, bottom);
    // Padding changes the width and height available to rows.
    needsEllipsisRecalc = true;
  }
  
  @Override
  public void setSingleLine(boolean singleLine)
  {
    super.setSingleLine(singleLine);
    // Replaces the transformation set by super with one that hides carriage returns.
    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
  }
    
  
  // ********************************************************************************************************************
  // ********************************************************************************************************************
  
  
  static
  {
    // Builds the suffix at class load by XOR with a rotating five-value key (plus an extra XOR
    // when there is exactly one character), then passes it through StringDecoder.decode.
    char[] tChars = "".toCharArray();
    int tIndex = 0;
    if (tChars.length == 1)
    {
      tChars[0] ^= 0x49;
    }
    for (int tLength = tChars.length; tLength > tIndex; tIndex++)
    {
      char tChar = tChars[tIndex];
      int tKeyIndex = tIndex % 5;
      tChars[tIndex] = (char) (tChar ^ (tKeyIndex != 0 ? tKeyIndex != 1 ? tKeyIndex != 2 ? tKeyIndex != 3 ? 73 : 10 : 85 : 36 : 88));
    }
    TRUNCATION_SUFFIX = StringDecoder.decode(tChars);
  }
}
