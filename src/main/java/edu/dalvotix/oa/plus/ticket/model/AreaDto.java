package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a name and an overall string with a list of cities.
 */
public class AreaDto implements Serializable {

    @c_2("cities")
    public List<CityDto> cities;

    @c_2("name")
    public String name;

    @c_2("overall")
    public String overall;

}
