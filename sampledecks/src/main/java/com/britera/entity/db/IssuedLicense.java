/*
 * Records that a License was issued to a piece of hardware identified by a serial string, with an
 * issue date and an optional offline-valid date. Both dates are stored as strings produced by
 * DateToStringConverter: the insert methods format a Date into them, and the extract methods parse
 * them back. The table constraint on hardwareSerial and license_id allows one row per pair of
 * license and hardware serial. Each string value sits in a lazily created JavaFX property, and the
 * constructors fill those properties through the same accessors the getters use.
 */
package com.britera.entity.db;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.britera.entity.converter.DateToStringConverter;

import java.util.Date;

import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "IssuedLicense", uniqueConstraints = @UniqueConstraint(columnNames = { "hardwareSerial", "license_id" }))
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class IssuedLicense implements Base {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    // Owning side of the relation: the license_id foreign key lives in this table. The back
    // reference keeps Jackson from serializing the License again from here.
    @ManyToOne
    @JoinColumn(name = "license_id")
    @JsonBackReference("issuedLicensesForLicense")
    private License license;

    @Transient
    private SimpleStringProperty hardwareSerial;

    @Transient
    private SimpleStringProperty issueDate;

    @Transient
    private SimpleStringProperty offlineValidDate;


    /**
     * begin of model stuff
     */

    public SimpleStringProperty hardwareSerialProperty() {
        if (hardwareSerial == null) {
            hardwareSerial = new SimpleStringProperty();
        }
        return hardwareSerial;
    }

    /**
     * end of model stuff
     */

    public IssuedLicense(License license, String hardwareSerial, Date issueDate) {
        // Leaves the offline-valid date unset, so getOfflineValidDate() returns null for a record
        // built this way. The license is only stored here and is not added to any list held by
        // License.
        this.license = license;
        hardwareSerialProperty().set(hardwareSerial);
        issueDateProperty().set(DateToStringConverter.dateToString(issueDate));
    }

    // Same as the three-argument constructor, but also formats and stores the offline-valid date.
    public IssuedLicense(License license, String hardwareSerial, Date issueDate, Date offlineValidDate) {
        this.license = license;
        hardwareSerialProperty().set(hardwareSerial);
        issueDateProperty().set(DateToStringConverter.dateToString(issueDate));
        offlineValidDateProperty().set(DateToStringConverter.dateToString(offlineValidDate));
    }

    // No-argument constructor, which JPA needs to create loaded rows before filling them through
    // the setters.
    public IssuedLicense() {

    }

    @Transient public SimpleStringProperty issueDateProperty() {
        if (issueDate == null) {
            issueDate = new SimpleStringProperty();
        }
        return issueDate;
    }

    @Transient public SimpleStringProperty offlineValidDateProperty() {
        if (offlineValidDate == null) {
            offlineValidDate = new SimpleStringProperty();
        }
        return offlineValidDate;
    }


    public String getHardwareSerial() {
        return hardwareSerialProperty().get();
    }

    public void setHardwareSerial(final String hardwareSerial) {
        hardwareSerialProperty().set(hardwareSerial);
    }

    @ManyToOne
    @JoinColumn(name = "license_id")
    public License getLicense() {
        return license;
    }

    public void setLicense(final License license) {
        this.license = license;
    }

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        return id;
    }

    @Override
    public void setId(final int id) {
        this.id = id;
    }


    public String getIssueDate() {
        return issueDateProperty().get();
    }

    @Column(name = "issueDate")
    public void setIssueDate(final String issueDate) {
        issueDateProperty().set(issueDate);
    }

    // Parses the stored issue string back into a Date. The result can be no more precise than the
    // string form that DateToStringConverter writes.
    public Date extractIssueDate() {
        return DateToStringConverter.stringToDate(issueDateProperty().get());
    }

    // Stores the Date in the same string form the constructors use, so extractIssueDate() can read
    // it back. The hardware serial and license are left as they are.
    public void insertIssueDate(final Date date) {
        issueDateProperty().set(DateToStringConverter.dateToString(date));
    }


    public String getOfflineValidDate() {
        return offlineValidDateProperty().get();
    }

    @Column(name = "offlineValidDate")
    public void setOfflineValidDate(final String offlineValidDate) {
        offlineValidDateProperty().set(offlineValidDate);
    }

    // Returns whatever stringToDate yields for the stored text, including when no offline-valid
    // date was ever set.
    public Date extractOfflineValidDate() {
        return DateToStringConverter.stringToDate(offlineValidDateProperty().get());
    }

    // Overwrites only the offline-valid date, in the same string form that
    // extractOfflineValidDate() parses.
    public void insertOfflineValidDate(final Date offlineValidDate) {
        offlineValidDateProperty().set(DateToStringConverter.dateToString(offlineValidDate));
    }
}
