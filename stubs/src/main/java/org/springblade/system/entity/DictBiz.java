/*
 * Stand-in for the system service's business dictionary entry (API type of an outside service).
 */
package org.springblade.system.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class DictBiz implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private String dictKey;
	private String dictValue;
	private String remark;
}
