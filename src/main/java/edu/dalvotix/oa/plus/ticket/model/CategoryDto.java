/*
 * A category with an overall label, a name and the SubtypeDto entries under it, as Gson parses
 * them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryDto
    implements Serializable {
  @SerializedName(value = "overall")
  public String overall;
  @SerializedName(value = "name")
  public String name;
  @SerializedName(value = "subtypes")
  public List<SubtypeDto> subtypes;

}
