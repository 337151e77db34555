/*
 * Named group of CityDto entries with an extra overall string, read from cities, name and overall.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AreaDto implements Serializable {

    @SerializedName("cities")
    public List<CityDto> cities;

    @SerializedName("name")
    public String name;

    @SerializedName("overall")
    public String overall;

}
