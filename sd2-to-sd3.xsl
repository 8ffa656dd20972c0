<?xml version="1.0" encoding="UTF-8"?>
<!--
  Converts a sample bank (*.sbk) of the older format into the current one; applied by
  converter/Sd2ToSd3Converter, which reads this file from the working folder.

  Older format (model/SDXStream, model/XStream_HC): XStream's one-element-per-field form of
  SampleBank with SampleBankSlot slots, no version attribute.
  Current format (converter/SampleBankConverter, SlotConverter, FontConverter): the simple values
  are attributes, the bank carries version="3".
  The bank's fields are taken under the file names (cols, keyMap, ...) and under the field names
  of SampleBank (columns, keyBindings, ...). A bank that already has a version is copied unchanged.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/samplebank[@version]" priority="1">
    <xsl:copy-of select="."/>
  </xsl:template>

  <xsl:template match="/samplebank">
    <samplebank>
      <xsl:apply-templates select="*" mode="attribute"/>
      <xsl:attribute name="version">3</xsl:attribute>
      <xsl:apply-templates select="*" mode="node"/>
    </samplebank>
  </xsl:template>

  <!-- bank values that become attributes -->
  <xsl:template match="cols|columns" mode="attribute">
    <xsl:attribute name="cols"><xsl:value-of select="."/></xsl:attribute>
  </xsl:template>
  <xsl:template match="rows" mode="attribute">
    <xsl:attribute name="rows"><xsl:value-of select="."/></xsl:attribute>
  </xsl:template>
  <xsl:template match="slotSpace|maxVoices" mode="attribute">
    <xsl:attribute name="slotSpace"><xsl:value-of select="."/></xsl:attribute>
  </xsl:template>
  <xsl:template match="labelFontSize|fontSize" mode="attribute">
    <xsl:attribute name="labelFontSize"><xsl:value-of select="."/></xsl:attribute>
  </xsl:template>
  <xsl:template match="nrFontSize|rowHeight" mode="attribute">
    <xsl:attribute name="nrFontSize"><xsl:value-of select="."/></xsl:attribute>
  </xsl:template>
  <xsl:template match="*" mode="attribute"/>

  <!-- bank values that stay child nodes -->
  <xsl:template match="name|description" mode="node">
    <xsl:copy-of select="."/>
  </xsl:template>
  <xsl:template match="samples" mode="node">
    <samples><xsl:apply-templates select="slot"/></samples>
  </xsl:template>
  <xsl:template match="keyMap|keyBindings" mode="node">
    <keyMap><xsl:copy-of select="node()"/></keyMap>
  </xsl:template>
  <xsl:template match="midiMap|midiBindings" mode="node">
    <midiMap><xsl:copy-of select="node()"/></midiMap>
  </xsl:template>
  <xsl:template match="midiOutMap|mouseBindings" mode="node">
    <midiOutMap><xsl:copy-of select="node()"/></midiOutMap>
  </xsl:template>
  <xsl:template match="previewImage|previewData" mode="node">
    <previewImage><xsl:value-of select="."/></previewImage>
  </xsl:template>
  <xsl:template match="*" mode="node"/>

  <!-- a slot: its field elements keep their names as attributes -->
  <xsl:template match="slot">
    <slot>
      <xsl:for-each select="*[not(*) and not(@reference) and not(self::name)]">
        <xsl:attribute name="{local-name()}"><xsl:value-of select="."/></xsl:attribute>
      </xsl:for-each>
      <xsl:copy-of select="name"/>
      <xsl:apply-templates select="font[family and size]"/>
      <xsl:copy-of select="sampleBank"/>
    </slot>
  </xsl:template>

  <!-- XStream's font (text attributes) as name, style (1 bold, 2 italic) and point size -->
  <xsl:template match="font">
    <font name="{family}" style="{number(weight &gt;= 2) + 2 * number(posture &gt; 0)}" size="{floor(size)}"/>
  </xsl:template>
</xsl:stylesheet>
