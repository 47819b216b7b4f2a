/*
 * Plain data holder that Gson fills from the "result" JSON of the detail request. Gson matches
 * each field to the JSON key of the same name, so renaming a field stops it from being filled. The
 * nested lists use the three inner types for drug, endpoint and organization entries.
 */
package com.zensavik.module.tool.CDE;

import java.util.ArrayList;

public class CdeDetailBean {
    public ArrayList<Drug> control_drug;
    public ArrayList<Endpoints> secondary_endpoints;
    public ArrayList<Drug> test_drug;
    public ArrayList<Endpoints> primary_endpoints;
    public ArrayList<Organization> organizations_info;
    public String title_alias;
    public String drug_type;
    public String[] inclusion_criteria;
    public String[] exclusion_criteria;
    public String reg_number;
    public String indications;
    public String researcher_name;
    public String title;
    public String drug_name;
    public String[] sponsors;
    public String study_objective;
    public String researcher_email;
    public String researcher_zip_code;
    public String researcher_organization_name;
    public String researcher_address;
    public String researcher_title;
    public String researcher_telephone;
    public long reg_time;
    public long add_time;
    public int subject_id;
    public int is_collect;

    /**
     * One drug entry, used for both test_drug and control_drug.
     */
    class Drug {
        public String usage;
        public String name;
    }

    class Endpoints {
        public String evaluation_time;
        public String target;
        public String endpoint_selection;
    }

    /**
     * One entry of organizations_info.
     */
    class Organization {
        public String province;
        public String city;
        public String researcher;
        public String organization_name;
        public String country;
    }


}
