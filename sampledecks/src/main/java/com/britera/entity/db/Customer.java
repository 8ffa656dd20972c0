/*
 * Holds a customer account: name, contact and address fields, a password with an encryption flag,
 * a preliminary password, a token, a verification flag and key, a user level, a use case, and the
 * customer's licenses and serial numbers. Apart from the id and the user level, each single value
 * lives in a JavaFX property that its accessor creates on first use. The getters and setters for
 * those values go through that accessor, so JPA, which uses property access here, and UI bindings
 * share one value. The two lists are one-to-many relations mapped by the customer field of License
 * and SerialNumber. Equality depends on the id alone.
 */
package com.britera.entity.db;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonManagedReference;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.britera.entity.rest.UseCaseCustomer;

import java.util.List;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class Customer implements Base {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    @XmlElement
    private SimpleStringProperty firstname;

    @XmlElement
    private SimpleStringProperty lastname;

    @Column(name = "email", unique = true)
    @XmlElement
    private SimpleStringProperty email;

    @XmlElement
    private SimpleStringProperty password;

    @XmlElement
    private SimpleBooleanProperty passwordEncrypted;

    @JsonIgnore
    private SimpleStringProperty preliminaryPassword;

    @JsonIgnore
    private SimpleStringProperty token;

    @XmlElement
    private UserLevel userLevel;

    @XmlElement
    private SimpleStringProperty company;

    @XmlElement
    private SimpleStringProperty phone;

    @XmlElement
    private SimpleStringProperty street;

    @XmlElement
    private SimpleStringProperty zip;

    @XmlElement
    private SimpleStringProperty city;

    @XmlElement
    private SimpleStringProperty state;

    @XmlElement
    private SimpleStringProperty country;

    @XmlElement
    private SimpleBooleanProperty isVerified;

    @XmlElement
    private SimpleStringProperty customerVerificationKey;

    @XmlElement
    private SimpleObjectProperty<UseCaseCustomer> useCase;

    @JsonIgnore
    @Column(nullable = true)
    @OneToMany(targetEntity=License.class, mappedBy="customer",
                       fetch=FetchType.EAGER, cascade={CascadeType.ALL}, orphanRemoval = true)
    @JsonProperty("licenses")
    @XmlElement(name = "licenses")
    @JsonManagedReference("licensesforcustomer")
    private List<License> licenses;

    @JsonIgnore
    @Column(nullable = true)
    @OneToMany(targetEntity=SerialNumber.class, mappedBy="customer",
                       fetch=FetchType.LAZY, cascade={CascadeType.ALL})
    @JsonProperty("serialNumbers")
    @XmlElement(name = "serialNumbers")
    @JsonManagedReference("serialNumbersforcustomer")
    private List<SerialNumber> serialNumbers;


    /**
     * begin of model stuff
     */

    @Transient
    public SimpleStringProperty firstnameProperty() {
        // Created on first call, so neither the getters nor JPA meet a null property. Each of the
        // other ...Property() accessors below follows the same pattern.
        if (firstname == null) {
            firstname = new SimpleStringProperty();
        }

        return firstname;
    }


    @Transient public SimpleStringProperty lastnameProperty() {
        if (lastname == null) {
            lastname = new SimpleStringProperty();
        }
        return lastname;
    }

    @Transient public SimpleStringProperty emailProperty() {
        if (email == null) {
            email = new SimpleStringProperty();
        }
        return email;
    }

    @Transient public SimpleStringProperty passwordProperty() {
        if (password == null) {
            password = new SimpleStringProperty();
        }
        return password;
    }

    /**
     * Explicitly starts at false, so getPasswordEncrypted() returns false until a value is set.
     */
    @Transient public SimpleBooleanProperty passwordEncryptedProperty() {
        if (passwordEncrypted == null) {
            passwordEncrypted = new SimpleBooleanProperty(false);
        }
        return passwordEncrypted;
    }

    @Transient public SimpleStringProperty preliminaryPasswordProperty() {
        if (preliminaryPassword == null) {
            preliminaryPassword = new SimpleStringProperty();
        }
        return preliminaryPassword;
    }

    @Transient public SimpleStringProperty tokenProperty() {
        if (token == null) {
            token = new SimpleStringProperty();
        }
        return token;
    }

    @Transient public SimpleStringProperty companyProperty() {
        if (company == null) {
            company = new SimpleStringProperty();
        }
        return company;
    }


    @Transient public SimpleStringProperty phoneProperty() {
        if (phone == null) {
            phone = new SimpleStringProperty();
        }
        return phone;
    }

    @Transient public SimpleStringProperty streetProperty() {
        if (street == null) {
            street = new SimpleStringProperty();
        }
        return street;
    }

    @Transient public SimpleStringProperty zipProperty() {
        if (zip == null) {
            zip = new SimpleStringProperty();
        }
        return zip;
    }


    @Transient public SimpleStringProperty cityProperty() {
        if (city == null) {
            city = new SimpleStringProperty();
        }
        return city;
    }

    @Transient public SimpleStringProperty stateProperty() {
        if (state == null) {
            state = new SimpleStringProperty();
        }
        return state;
    }

    @Transient public SimpleStringProperty countryProperty() {
        if (country == null) {
            country = new SimpleStringProperty();
        }
        return country;
    }

    /**
     * Starts at false, so a customer counts as unverified until setIsVerified stores true.
     */
    @Transient public SimpleBooleanProperty isVerifiedProperty() {
        if (isVerified == null) {
            isVerified = new SimpleBooleanProperty(false);
        }
        return isVerified;
    }

    @Transient public SimpleStringProperty customerVerificationKeyProperty() {
        if (customerVerificationKey == null) {
            customerVerificationKey = new SimpleStringProperty();
        }
        return customerVerificationKey;
    }

    /**
     * Holds the UseCaseCustomer object itself rather than a string. It starts empty, so
     * getUseCase() returns null until a value is set.
     */
    @Transient public SimpleObjectProperty<UseCaseCustomer> useCaseProperty() {
        if (useCase == null) {
            useCase = new SimpleObjectProperty<UseCaseCustomer>();
        }
        return useCase;
    }


    /**
     * end of model stuff
     */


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

    public String getFirstname() {
        return firstnameProperty().get();
    }

    public void setFirstname(final String firstname) {
        firstnameProperty().set(firstname);
    }

    public String getLastname() {
        return lastnameProperty().get();
    }

    public void setLastname(final String lastname) {
        lastnameProperty().set(lastname);
    }

    @Column(name = "email")
    public String getEmail() {

        return emailProperty().get();
    }

    public void setEmail(final String email) {
        emailProperty().set(email);
    }

    /**
     * The user level is a separate entity referenced through the userlevel_id column. It is a
     * plain field, not a JavaFX property, so nothing can bind to changes of it.
     */
    @ManyToOne
    @JoinColumn(name = "userlevel_id")
    public UserLevel getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(final UserLevel userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Returns the string exactly as it was stored. No encryption or checking happens in this
     * class, whatever passwordEncrypted holds.
     */
    public String getPassword() {
        return passwordProperty().get();
    }

    public void setPassword(final String password) {
        passwordProperty().set(password);
    }

    public String getCompany() {
        return companyProperty().get();
    }

    public void setCompany(final String company) {
        companyProperty().set(company);
    }

    public String getPhone() {
        return phoneProperty().get();
    }

    public void setPhone(final String phone) {
        phoneProperty().set(phone);
    }

    public String getStreet() {
        return streetProperty().get();
    }

    public void setStreet(final String street) {
        streetProperty().set(street);
    }

    public String getZip() {
        return zipProperty().get();
    }

    public void setZip(final String zip) {
        zipProperty().set(zip);
    }

    public String getCity() {
        return cityProperty().get();
    }

    public void setCity(final String city) {
        cityProperty().set(city);
    }

    public String getState() {
        return stateProperty().get();
    }

    public void setState(final String state) {
        stateProperty().set(state);
    }

    public String getCountry() {
        return countryProperty().get();
    }

    public void setCountry(final String country) {
        countryProperty().set(country);
    }

    public UseCaseCustomer getUseCase() {
        return useCaseProperty().get();
    }

    public void setUseCase(UseCaseCustomer usage) {
        useCaseProperty().set(usage);
    }

    /**
     * Loaded only when first accessed, and every operation cascades to the list. Unlike licenses,
     * there is no orphan removal, so a serial number dropped from the list keeps its row.
     */
    @JsonIgnore
    @Column(nullable = true)
    @OneToMany(targetEntity=SerialNumber.class,
                       mappedBy="customer",
                       fetch=FetchType.LAZY,
                       cascade={CascadeType.ALL})
    public List<SerialNumber> getSerialNumbers() {
        return serialNumbers;
    }


    /**
     * Replaces the list reference. Because the relation is mapped by SerialNumber's customer
     * field, each element's own customer must also refer to this customer for JPA to store the
     * link.
     */
    public void setSerialNumbers(List<SerialNumber> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }


    /**
     * Fetched together with the customer, and every operation cascades to the list. With orphan
     * removal, a License taken out of this list is deleted rather than left unlinked.
     */
    @JsonIgnore
    @Column(nullable = true)
    @OneToMany(targetEntity=License.class, mappedBy="customer",
                       fetch=FetchType.EAGER, cascade={CascadeType.ALL}, orphanRemoval = true)
    public List<License> getLicenses() {
        return licenses;
    }


    /**
     * Replaces the list reference. Because the relation is mapped by License's customer field,
     * each element must point back to this customer for the link to be written.
     */
    public void setLicenses(List<License> licenses) {
        this.licenses = licenses;
    }

    /**
     * Unboxes the value from the property, so this never returns null even though the return type
     * is Boolean.
     */
    public Boolean getPasswordEncrypted() {
        return passwordEncryptedProperty().get();
    }

    /**
     * A null argument is ignored and the previous value is kept. For example,
     * setPasswordEncrypted(null) after setPasswordEncrypted(true) still leaves true, and on a
     * fresh customer it leaves false.
     */
    public void setPasswordEncrypted(Boolean passwordEncrypted) {
        if (passwordEncrypted != null) {
            passwordEncryptedProperty().set(passwordEncrypted);
        }
    }

    public Boolean getIsVerified() {
        return isVerifiedProperty().get();
    }

    /**
     * Same null rule as setPasswordEncrypted: only a non-null Boolean replaces the stored flag.
     */
    public void setIsVerified(Boolean isVerified) {
        if (isVerified != null) {
            isVerifiedProperty().set(isVerified);
        }
    }

    @Override
    public String toString() {
        // Includes only the id, the names and the email. For id 5, first name Ann, last name Lee
        // and email e, the result is Customer{id='5'firstname='Ann', lastname='Lee', email='e'}.
        final StringBuilder sb = new StringBuilder("Customer{");
        sb.append("id='").append(id).append('\'');
        sb.append("firstname='").append(firstnameProperty().get()).append('\'');
        sb.append(", lastname='").append(lastnameProperty().get()).append('\'');
        sb.append(", email='").append(emailProperty().get()).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Two customers are equal exactly when their classes match and their ids match, and every
     * other field is ignored. So two customers that were never saved, both with id 0, compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Customer customer = (Customer) o;

        if (id == customer.id) {
            return true;
        } else {
            return false;
        }
    }


    @JsonIgnore
    public void setPreliminaryPassword(String preliminaryPassword) {
        preliminaryPasswordProperty().set(preliminaryPassword);
    }


    @JsonIgnore
    public String getPreliminaryPassword() {
        return preliminaryPasswordProperty().get();
    }

    @JsonIgnore
    public String getToken() {
        return tokenProperty().get();
    }

    @JsonIgnore
    public void setToken(String resetToken) {
        tokenProperty().set(resetToken);
    }

    public String getCustomerVerificationKey() {
        return customerVerificationKeyProperty().get();
    }

    public void setCustomerVerificationKey(String customerVerificationKey) {
        customerVerificationKeyProperty().set(customerVerificationKey);
    }
}
